/*
 * Parses a product from a response reader by delegating to that type's invoke function.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductReader : (ResponseReader) -> StaticCardQuery.Product {
  override fun invoke(reader: ResponseReader): StaticCardQuery.Product = StaticCardQuery.Product.invoke(reader)
}
