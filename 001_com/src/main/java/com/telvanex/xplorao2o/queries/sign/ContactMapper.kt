/*
 * Adapts Connect360Mutation.Contact parsing to Apollo's ResponseFieldMapper, so map only forwards
 * the reader to Contact's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContactMapper : ResponseFieldMapper<Connect360Mutation.Contact> {
  override fun map(responseReader: ResponseReader): Connect360Mutation.Contact =
      Connect360Mutation.Contact.invoke(responseReader)
}
