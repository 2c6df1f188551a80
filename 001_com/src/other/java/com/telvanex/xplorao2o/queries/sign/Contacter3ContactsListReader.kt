/*
 * Reads one list element as a nested object: readObject supplies that element's reader, and
 * Contacter3ContactsItemReader builds the Contact4 from it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contacter3ContactsListReader : (ResponseReader.ListItemReader) -> SignUpWithEmailMutation.Contact4 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Contact4 = reader.readObject<SignUpWithEmailMutation.Contact4> {
        Contacter3ContactsItemReader.invoke(it)
    }
}
