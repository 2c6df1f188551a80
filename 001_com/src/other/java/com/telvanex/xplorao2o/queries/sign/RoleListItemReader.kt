/*
 * Reads one SignUpWithEmailAndPhoneMutation.Role from a list item by handing RoleObjectReader,
 * declared alongside, to readObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleListItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailAndPhoneMutation.Role {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneMutation.Role {
        return reader.readObject(RoleObjectReader)
    }
}
