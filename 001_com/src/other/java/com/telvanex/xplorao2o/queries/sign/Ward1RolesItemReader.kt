/*
 * Reads one list item as a Role2 by giving the item's nested object reader to the Role2 invoke
 * factory and returning what it builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object Ward1RolesItemReader : Function1<ResponseReader.ListItemReader, SignUpWithEmailMutation.Role2> {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Role2 = reader.readObject { reader -> SignUpWithEmailMutation.Role2.invoke(reader) }
}
