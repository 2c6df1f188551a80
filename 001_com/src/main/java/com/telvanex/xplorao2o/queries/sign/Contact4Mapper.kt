/*
 * Adapts Connect360Mutation.Contact4 parsing to Apollo's ResponseFieldMapper, so map only forwards
 * the reader to Contact4's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact4Mapper : ResponseFieldMapper<Connect360Mutation.Contact4> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Contact4 =
      Connect360Mutation.Contact4.invoke(responseReader)
}
