/*
 * Reads one list item as a Contact1 by giving the item's nested object reader to the Contact1
 * invoke factory and returning what it builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object Ward1ContactsItemReader : Function1<ResponseReader.ListItemReader, SignUpWithEmailMutation.Contact1> {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Contact1 = reader.readObject { reader -> SignUpWithEmailMutation.Contact1.invoke(reader) }
}
