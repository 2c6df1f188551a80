/*
 * Writes a list of Role2 values through a list item writer, one writeObject call per element, in
 * list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContacterRolesWriter : (List<SignUpWithEmailAndPhoneV2Mutation.Role2?>?, ResponseWriter.ListItemWriter) ->
Unit {
  override fun invoke(list: List<SignUpWithEmailAndPhoneV2Mutation.Role2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list produces no calls; a null role still produces a writeObject call, with a null
    // marshaller.
    if (list != null) {
      for (role in list) {
        listItemWriter.writeObject(role?.marshaller())
      }
    }
  }
}
