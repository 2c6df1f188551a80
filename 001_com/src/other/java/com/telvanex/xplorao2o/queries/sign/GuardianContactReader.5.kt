/*
 * Builds a Contact from a ResponseReader via Contact.invoke; GuardianContactsItemReader relies on
 * it for each list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Contact

internal object GuardianContactReader : Function1<ResponseReader, Contact> {
  override fun invoke(reader: ResponseReader): Contact = Contact.invoke(reader)
}
