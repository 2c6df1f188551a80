/*
 * Writes a list of Child2 values through a list item writer, one writeObject call per element, in
 * list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContacterChildrenWriter : (List<SignUpWithEmailAndPhoneV2Mutation.Child2?>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<SignUpWithEmailAndPhoneV2Mutation.Child2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list produces no calls; a null child still produces a writeObject call, with a null
    // marshaller.
    if (list != null) {
      for (child in list) {
        listItemWriter.writeObject(child?.marshaller())
      }
    }
  }
}
