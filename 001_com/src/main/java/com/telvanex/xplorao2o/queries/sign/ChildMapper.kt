/*
 * Adapts Connect360Mutation.Child parsing to Apollo's ResponseFieldMapper, so map only forwards
 * the reader to Child's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildMapper : ResponseFieldMapper<Connect360Mutation.Child> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Child =
      Connect360Mutation.Child.invoke(responseReader)
}
