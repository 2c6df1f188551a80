/*
 * Parses a Mov from a response reader by delegating to that type's invoke function.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object MovReader : (ResponseReader) -> StaticCardQuery.Mov {
  override fun invoke(reader: ResponseReader): StaticCardQuery.Mov = StaticCardQuery.Mov.invoke(reader)
}
