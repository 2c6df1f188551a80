/*
 * Parses an LgBackground from a response reader by delegating to that type's invoke function.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object LgBackgroundReader : (ResponseReader) -> StaticCardQuery.LgBackground {
  override fun invoke(reader: ResponseReader): StaticCardQuery.LgBackground = StaticCardQuery.LgBackground.invoke(reader)
}
