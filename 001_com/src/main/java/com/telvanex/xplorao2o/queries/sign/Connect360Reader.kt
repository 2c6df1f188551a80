/*
 * Singleton function object that builds a Connect360Mutation.Connect360 by passing the given
 * response reader straight to Connect360.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Connect360Reader : (ResponseReader) -> Connect360Mutation.Connect360 {

    override fun invoke(reader: ResponseReader): Connect360Mutation.Connect360 {
        return Connect360Mutation.Connect360.invoke(reader)
    }
}
