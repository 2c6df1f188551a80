/*
 * Builds a Role4 from a ResponseReader through Role4.invoke, and is the object that
 * RoleListItemReader hands to readObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role4

internal object RoleReader : Function1<ResponseReader, Role4> {
    override fun invoke(reader: ResponseReader): Role4 = Role4.invoke(reader)
}
