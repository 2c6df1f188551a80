/*
 * Reads one Role3 from an Apollo list item by passing the RoleReader object reader to readObject,
 * which builds the nested object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role3

object RoleListItemReader : Function1<ResponseReader.ListItemReader, Role3> {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): Role3 = listItemReader.readObject<Role3>(RoleReader)
}
