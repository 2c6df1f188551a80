/*
 * Reads one list element as a nested object and builds a Role4 from it through Role4Reader, so
 * list parsing reuses the single-object path.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Role4ListItemReader : (ResponseReader.ListItemReader) -> Connect360Mutation.Role4 {

    override fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Role4 {
        return reader.readObject<Connect360Mutation.Role4> { Role4Reader.invoke(it) }
    }
}
