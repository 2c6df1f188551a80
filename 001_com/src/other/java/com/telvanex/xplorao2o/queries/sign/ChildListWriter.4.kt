/*
 * Serializes a list of Child1 objects into an Apollo response list writer.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Child1

internal object ChildListWriter  : Function2<List<Child1?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(value: List<Child1?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and a null element passes a null marshaller.
    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
