/*
 * Singleton function object that builds a Connect360Mutation.Contact4 by passing the reader to
 * Contact4.invoke; Contact4ListItemReader calls it for each element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact4Reader : (ResponseReader) -> Connect360Mutation.Contact4 {

    override fun invoke(reader: ResponseReader): Connect360Mutation.Contact4 {
        return Connect360Mutation.Contact4.invoke(reader)
    }
}
