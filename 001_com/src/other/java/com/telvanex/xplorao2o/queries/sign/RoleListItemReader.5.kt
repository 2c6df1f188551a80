/*
 * Reads one list item as a nested object and builds a SignUpWithEmailMutation.Role3 from it by
 * passing that object's reader to RoleReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleListItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailMutation.Role3 {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Role3 = listItemReader.readObject<SignUpWithEmailMutation.Role3> { reader ->
        RoleReader.invoke(reader)
    }
}
