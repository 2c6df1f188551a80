/*
 * Implements Apollo's ResponseFieldMapper for Ward by passing the reader straight to Ward's invoke
 * factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WardMapper : ResponseFieldMapper<Connect360Mutation.Ward> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Ward = Connect360Mutation.Ward.invoke(responseReader)
}
