/*
 * Field mapper building an SmBackground from a reader, returned as Any? so callers cast the
 * result.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object SmBackgroundMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = StaticCardQuery.SmBackground.invoke(responseReader)
}
