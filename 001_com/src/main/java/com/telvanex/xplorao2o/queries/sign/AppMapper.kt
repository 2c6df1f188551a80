/*
 * Adapts Connect360Mutation.App parsing to Apollo's ResponseFieldMapper interface, so map only
 * forwards the reader to App's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AppMapper : ResponseFieldMapper<Connect360Mutation.App> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.App =
      Connect360Mutation.App.invoke(responseReader)
}
