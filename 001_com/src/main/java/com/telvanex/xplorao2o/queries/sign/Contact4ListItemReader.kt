/*
 * Reads one list element as a nested object and builds a Contact4 from it through Contact4Reader,
 * so list parsing reuses the single-object path.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact4ListItemReader : (ResponseReader.ListItemReader) -> Connect360Mutation.Contact4 {

    override fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Contact4 {
        return reader.readObject<Connect360Mutation.Contact4> { Contact4Reader.invoke(it) }
    }
}
