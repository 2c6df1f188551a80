/*
 * Implements Apollo's ResponseFieldMapper for W360 by passing the reader straight to W360's invoke
 * factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class W360Mapper : ResponseFieldMapper<Connect360Mutation.W360> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.W360 = Connect360Mutation.W360.invoke(responseReader)
}
