/*
 * Reads one list element as a nested object and builds a Child4 from it through Child4Reader, so
 * list parsing reuses the single-object path.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Child4ListItemReader : (ResponseReader.ListItemReader) -> Connect360Mutation.Child4 {

    override fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Child4 {
        return reader.readObject<Connect360Mutation.Child4> { Child4Reader.invoke(it) }
    }
}
