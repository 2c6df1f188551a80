/*
 * Writes each Role4 in a list as one list item through its own marshaller; a null list writes
 * nothing, and a null element is passed to writeObject as null rather than skipped.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

object ContacterRolesWriter : Function2<List<SignInWithEmailOrPhoneMutation.Role4?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<SignInWithEmailOrPhoneMutation.Role4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
