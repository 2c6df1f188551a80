/*
 * Reads one element of a Contact list: it asks the list item reader for a nested object and lets
 * GuardianContactReader build it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Contact

internal object GuardianContactsItemReader : Function1<ResponseReader.ListItemReader, Contact> {
  override fun invoke(reader: ResponseReader.ListItemReader): Contact =
      reader.readObject<Contact>(GuardianContactReader)
}
