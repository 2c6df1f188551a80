/*
 * Field mapper building SmBackground fragments from a reader; its Any? result leaves callers to
 * cast it.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object SmBackgroundFragmentsMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = StaticCardQuery.SmBackground.Fragments.invoke(responseReader)
}
