/*
 * Typed counterpart of SmBackgroundMapper: parses an SmBackground by delegating to that type's
 * invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object SmBackgroundReader : (ResponseReader) -> StaticCardQuery.SmBackground {
  override fun invoke(reader: ResponseReader): StaticCardQuery.SmBackground = StaticCardQuery.SmBackground.invoke(reader)
}
