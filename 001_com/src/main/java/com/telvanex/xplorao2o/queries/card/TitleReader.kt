/*
 * Parses a Title from a response reader by delegating to that type's invoke function.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object TitleReader : (ResponseReader) -> StaticCardQuery.Title {
  override fun invoke(reader: ResponseReader): StaticCardQuery.Title = StaticCardQuery.Title.invoke(reader)
}
