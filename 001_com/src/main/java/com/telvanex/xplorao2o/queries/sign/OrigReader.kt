/*
 * Singleton function object that builds a Connect360Mutation.Orig by passing the given response
 * reader to Orig.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrigReader : (ResponseReader) -> Connect360Mutation.Orig {

    override fun invoke(reader: ResponseReader): Connect360Mutation.Orig {
        return Connect360Mutation.Orig.invoke(reader)
    }
}
