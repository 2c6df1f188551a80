/*
 * Serializes a list of Contact1 objects into an Apollo response list writer.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact1

internal object ContactListWriter  : Function2<List<Contact1?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(value: List<Contact1?>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items, and a null element passes a null marshaller.
    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
