/*
 * Reads one list item as a nested object and builds a SignUpWithEmailMutation.Contact3 from it by
 * passing that object's reader to ContactReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContactListItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailMutation.Contact3 {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Contact3 = listItemReader.readObject<SignUpWithEmailMutation.Contact3> { reader ->
        ContactReader.invoke(reader)
    }
}
