/*
 * Adapts StaticCardQuery.Data's reader factory to Apollo's ResponseFieldMapper, so mapping a
 * ResponseReader simply delegates to Data.invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StaticCardQueryResponseFieldMapper : ResponseFieldMapper<StaticCardQuery.Data> {
  public override fun map(responseReader: ResponseReader): StaticCardQuery.Data =
      StaticCardQuery.Data.invoke(responseReader)
}
