/*
 * Reads one contacts list element as a nested object, with Contact2Reader parsing that object's
 * fields into a Contact2 value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContactsReader : Function1<ResponseReader.ListItemReader,
    SignUpWithEmailAndPhoneV2Mutation.Contact2> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      SignUpWithEmailAndPhoneV2Mutation.Contact2 = reader.run {
    readObject<SignUpWithEmailAndPhoneV2Mutation.Contact2>(Contact2Reader)
  }
}
