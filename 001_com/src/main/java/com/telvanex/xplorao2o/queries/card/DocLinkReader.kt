/*
 * Parses a doc link from a response reader by delegating to that type's invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object DocLinkReader : (ResponseReader) -> StaticCardQuery.DocLink {
  override fun invoke(reader: ResponseReader): StaticCardQuery.DocLink = StaticCardQuery.DocLink.invoke(reader)
}
