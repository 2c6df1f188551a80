/*
 * Singleton function object that builds a Connect360Mutation.Child1 by passing the given response
 * reader straight to Child1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Child1Reader : (ResponseReader) -> Connect360Mutation.Child1 {

    override fun invoke(reader: ResponseReader): Connect360Mutation.Child1 {
        return Connect360Mutation.Child1.invoke(reader)
    }
}
