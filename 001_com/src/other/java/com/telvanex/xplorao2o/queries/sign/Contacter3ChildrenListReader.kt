/*
 * Reads one list element as a nested object: readObject supplies that element's reader, and
 * Contacter3ChildrenItemReader builds the Child4 from it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contacter3ChildrenListReader : (ResponseReader.ListItemReader) -> SignUpWithEmailMutation.Child4 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Child4 = reader.readObject<SignUpWithEmailMutation.Child4> {
        Contacter3ChildrenItemReader.invoke(it)
    }
}
