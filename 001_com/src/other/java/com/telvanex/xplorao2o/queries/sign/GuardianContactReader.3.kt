/*
 * Reads one Contact from a response reader by calling Contact's invoke; GuardianContactsItemReader
 * calls it for each list item.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianContactReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.Contact {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.Contact =
            SignUpWithEmailAndPhoneMutation.Contact.invoke(reader)
}
