/*
 * Reads one Child list element. readObject opens the nested object, and SignUpChildReader then
 * builds the Child from that object's reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpChildrenItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailAndPhoneMutation.Child {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneMutation.Child =
            reader.readObject<SignUpWithEmailAndPhoneMutation.Child> { reader ->
                SignUpChildReader(reader)
            }
}
