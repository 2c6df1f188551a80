/*
 * Implements Apollo's ResponseFieldMapper for Version by passing the reader straight to Version's
 * invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VersionMapper : ResponseFieldMapper<Connect360Mutation.Version> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Version = Connect360Mutation.Version.invoke(responseReader)
}
