/*
 * Writes each version in a list to an Apollo list writer, using that version's own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AppVersionsMarshaller : Function2<List<Connect360Mutation.Version?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    value: List<Connect360Mutation.Version?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing, and a null item passes a null marshaller.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
