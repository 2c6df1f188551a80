/*
 * Adapts Connect360Mutation.Child3 parsing to Apollo's ResponseFieldMapper, so map only forwards
 * the reader to Child3's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child3Mapper : ResponseFieldMapper<Connect360Mutation.Child3> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Child3 =
      Connect360Mutation.Child3.invoke(responseReader)
}
