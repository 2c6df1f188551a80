/*
 * Turns one item of a response list into an SsoMicrosoftMutation.Role2: readObject reads the item
 * as an object and lets WardRoleReader build the value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardRolesListReader : Function1<ResponseReader.ListItemReader, SsoMicrosoftMutation.Role2> {
    override fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Role2 = reader.readObject<SsoMicrosoftMutation.Role2>(WardRoleReader)
}
