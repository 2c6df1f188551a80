/*
 * Reads one title entry of a list: the item is opened as an object, then parsed by TitleReader.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object TitleListItemReader : (ResponseReader.ListItemReader) -> StaticCardQuery.Title {
  override fun invoke(reader: ResponseReader.ListItemReader): StaticCardQuery.Title = reader.readObject {
      TitleReader.invoke(it)
  } 
}
