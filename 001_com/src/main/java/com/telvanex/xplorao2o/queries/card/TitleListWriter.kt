/*
 * Writes each title into the list item writer in list order; a null list writes nothing, and a
 * null entry passes null.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TitleListWriter : (List<StaticCardQuery.Title?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<StaticCardQuery.Title?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
}
