/*
 * Writes a Contact2 list item by item, each through its own marshaller as an object. A null list
 * writes no items, and a null element passes null to writeObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Contact2ListWriter : Function2<List<SignUpWithEmailMutation.Contact2?>?, ResponseWriter.ListItemWriter, Unit> {
  override  fun invoke(value: List<SignUpWithEmailMutation.Contact2?>?,
                       listItemWriter: ResponseWriter.ListItemWriter): Unit {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
