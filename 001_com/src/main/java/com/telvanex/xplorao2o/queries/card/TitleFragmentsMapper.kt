/*
 * Field mapper building Title fragments from a reader; its Any? result leaves callers to cast it.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TitleFragmentsMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = StaticCardQuery.Title.Fragments.invoke(responseReader)
}
