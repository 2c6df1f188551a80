/*
 * Turns one item of a response list into an SsoMicrosoftMutation.Role: readObject reads the item
 * as an object and lets UserRoleReader build the value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserRolesListReader : Function1<ResponseReader.ListItemReader, SsoMicrosoftMutation.Role> {
    override fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Role = reader.readObject<SsoMicrosoftMutation.Role>(UserRoleReader)
}
