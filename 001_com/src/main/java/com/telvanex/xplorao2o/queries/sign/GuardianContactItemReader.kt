/*
 * Reads one list element as a Contact: readObject hands the element's nested reader to the lambda,
 * which builds the Contact.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact

internal object GuardianContactItemReader : Function1<ResponseReader.ListItemReader, Contact> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Contact =
      reader.readObject<Contact> { Contact(it) }
}
