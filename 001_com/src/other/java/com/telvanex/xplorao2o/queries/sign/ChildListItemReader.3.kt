/*
 * Reads one list item as a nested object and builds a SignUpWithEmailMutation.Child3 from it by
 * passing that object's reader to ChildReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildListItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailMutation.Child3 {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Child3 = listItemReader.readObject<SignUpWithEmailMutation.Child3> { reader ->
        ChildReader.invoke(reader)
    }
}
