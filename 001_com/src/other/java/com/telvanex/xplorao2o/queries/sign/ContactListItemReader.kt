/*
 * Reads one SignUpWithEmailAndPhoneMutation.Contact1 from a list item by handing the
 * ContactObjectReader function to readObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContactListItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailAndPhoneMutation.Contact1 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneMutation.Contact1 {
        return reader.readObject(ContactObjectReader)
    }
}
