/*
 * Parses a description from a response reader by delegating to that type's invoke function.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object DescriptionReader : (ResponseReader) -> StaticCardQuery.Description {
  override fun invoke(reader: ResponseReader): StaticCardQuery.Description = StaticCardQuery.Description.invoke(reader)
}
