/*
 * Builds a Role1 from a response reader by calling Role1's invoke; GuardianRolesItemReader calls
 * it for each list item.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRoleReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.Role1 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.Role1 =
            SignUpWithEmailAndPhoneMutation.Role1.invoke(reader)
}
