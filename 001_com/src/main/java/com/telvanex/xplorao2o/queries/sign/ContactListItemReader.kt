/*
 * Reads one Contact3 from an Apollo list item by passing the ContactReader object reader to
 * readObject, which builds the nested object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact3

object ContactListItemReader : Function1<ResponseReader.ListItemReader, Contact3> {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): Contact3 = listItemReader.readObject<Contact3>(ContactReader)
}
