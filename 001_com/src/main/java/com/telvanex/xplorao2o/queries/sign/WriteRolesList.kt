/*
 * Writes a nullable list of Role3 into a list writer, one object entry per item, in list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Role3

internal object WriteRolesList : (List<Role3?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<Role3?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no entries.
    if (value != null) {
      for (item in value) {
        // A null item is not skipped: writeObject gets a null marshaller for that slot.
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
