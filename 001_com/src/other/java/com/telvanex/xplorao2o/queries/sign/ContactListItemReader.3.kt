/*
 * Reads one Contact1 from an Apollo list item by passing the nested object reader to
 * ContactReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact1

internal object ContactListItemReader  : Function1<ResponseReader.ListItemReader, Contact1> {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader): Contact1 =
      listItemReader.readObject { ContactReader(it) }
}
