/*
 * Adapts Connect360Mutation.Child1 parsing to Apollo's ResponseFieldMapper, so map only forwards
 * the reader to Child1's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child1Mapper : ResponseFieldMapper<Connect360Mutation.Child1> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Child1 =
      Connect360Mutation.Child1.invoke(responseReader)
}
