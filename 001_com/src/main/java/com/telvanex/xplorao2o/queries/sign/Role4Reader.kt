/*
 * Singleton function object that builds a Connect360Mutation.Role4 by passing the reader to
 * Role4.invoke; Role4ListItemReader calls it for each element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Role4Reader : (ResponseReader) -> Connect360Mutation.Role4 {

    override fun invoke(reader: ResponseReader): Connect360Mutation.Role4 {
        return Connect360Mutation.Role4.invoke(reader)
    }
}
