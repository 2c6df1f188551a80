/*
 * Writes each description into the list item writer in list order; a null list writes nothing, and
 * a null entry passes null.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DescriptionListWriter : (List<StaticCardQuery.Description?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<StaticCardQuery.Description?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
}
