/*
 * Reads one element of a response list as a nested object, letting RoleReader build the resulting
 * Role4 through Role4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role4

internal object RoleListItemReader : Function1<ResponseReader.ListItemReader, Role4> {
    override fun invoke(reader: ResponseReader.ListItemReader): Role4 =
            reader.readObject(RoleReader)
}
