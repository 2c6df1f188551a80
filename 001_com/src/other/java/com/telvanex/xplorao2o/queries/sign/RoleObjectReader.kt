/*
 * Function object that reads a SignUpWithEmailAndPhoneMutation.Role through Role.invoke;
 * RoleListItemReader passes it to readObject for each list item.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleObjectReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.Role {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.Role {
        return SignUpWithEmailAndPhoneMutation.Role.invoke(reader)
    }
}
