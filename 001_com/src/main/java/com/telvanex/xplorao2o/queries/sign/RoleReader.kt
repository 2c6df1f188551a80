/*
 * Builds a Role3 from an Apollo response reader, delegating all field reading to the Role3
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role3

object RoleReader : Function1<ResponseReader, Role3> {
    override fun invoke(responseReader: ResponseReader): Role3 = Role3(responseReader)
}
