/*
 * Adapts Connect360Mutation.Contacter parsing to Apollo's ResponseFieldMapper, the mapper form of
 * what Contact2ContacterReader does as a function.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContacterMapper : ResponseFieldMapper<Connect360Mutation.Contacter> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Contacter =
      Connect360Mutation.Contacter.invoke(responseReader)
}
