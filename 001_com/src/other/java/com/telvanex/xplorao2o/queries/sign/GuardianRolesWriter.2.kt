/*
 * Writes each Role1 of a nullable list as one object entry, using that item's own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GuardianRolesWriter :
    Function2<List<SignInWithEmailOrPhoneMutation.Role1?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<SignInWithEmailOrPhoneMutation.Role1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes no entries at all.
      if (list != null) {
      for (listItem in list) {
        // A null item passes null to writeObject instead of a marshaller.
        listItemWriter.writeObject(listItem?.marshaller())
      }}

  }
}
