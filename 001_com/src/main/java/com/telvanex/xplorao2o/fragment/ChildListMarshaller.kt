/*
 * Writes a nullable list of UserFragment.Child into an Apollo list item writer, one object per
 * entry.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ChildListMarshaller : Function2<List<UserFragment.Child?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * A null list writes no items at all, and each present child supplies its own marshaller.
   */
  override fun invoke(list: List<UserFragment.Child?>?, writer: ResponseWriter.ListItemWriter) {
    // Null children are written as null items
    list?.forEach { writer.writeObject(it?.marshaller()) }
  }
}
