/*
 * Reads one Role1 list element. readObject opens the nested object, and GuardianRoleReader then
 * builds the Role1 from that object's reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRolesItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailAndPhoneMutation.Role1 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneMutation.Role1 =
            reader.readObject<SignUpWithEmailAndPhoneMutation.Role1> { reader ->
                GuardianRoleReader(reader)
            }
}
