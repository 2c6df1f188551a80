/*
 * Adapts Connect360Mutation.Child2 parsing to Apollo's ResponseFieldMapper, so map only forwards
 * the reader to Child2's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child2Mapper : ResponseFieldMapper<Connect360Mutation.Child2> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Child2 =
      Connect360Mutation.Child2.invoke(responseReader)
}
