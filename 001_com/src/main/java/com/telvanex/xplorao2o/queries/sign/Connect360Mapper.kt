/*
 * Adapts Connect360Mutation.Connect360 parsing to Apollo's ResponseFieldMapper interface, so map
 * only forwards the reader to Connect360's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Connect360Mapper : ResponseFieldMapper<Connect360Mutation.Connect360> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Connect360 =
      Connect360Mutation.Connect360.invoke(responseReader)
}
