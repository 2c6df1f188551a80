/*
 * Reads one list item as a Role2 object by passing WardRoleFields to the list item reader's
 * readObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object WardRoleReader : (ResponseReader.ListItemReader) -> SignInWithEmailOrPhoneMutation.Role2 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Role2 {
        return reader.readObject(WardRoleFields)
    }
}
