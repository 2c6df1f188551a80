/*
 * Reads one description entry of a list: the item is opened as an object, then parsed by
 * DescriptionReader.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object DescriptionListItemReader : (ResponseReader.ListItemReader) -> StaticCardQuery.Description {
  override fun invoke(reader: ResponseReader.ListItemReader): StaticCardQuery.Description = reader.readObject {
      DescriptionReader.invoke(it)
  } 
}
