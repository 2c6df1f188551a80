/*
 * Singleton function object that builds a Connect360Mutation.Child4 by passing the reader to
 * Child4.invoke; Child4ListItemReader calls it for each element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Child4Reader : (ResponseReader) -> Connect360Mutation.Child4 {

    override fun invoke(reader: ResponseReader): Connect360Mutation.Child4 {
        return Connect360Mutation.Child4.invoke(reader)
    }
}
