/*
 * Field mapper building a Title from a reader, returned as Any? so callers cast the result.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TitleMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = StaticCardQuery.Title.invoke(responseReader)
}
