/*
 * Reads one Contact list element. readObject opens the nested object, and GuardianContactReader
 * then builds the Contact from that object's reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianContactsItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailAndPhoneMutation.Contact {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneMutation.Contact =
            reader.readObject<SignUpWithEmailAndPhoneMutation.Contact> { reader ->
                GuardianContactReader(reader)
            }
}
