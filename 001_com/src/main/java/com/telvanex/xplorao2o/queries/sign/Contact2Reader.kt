/*
 * Wraps Contact2 parsing as a function of ResponseReader, so ContactsReader can pass it to
 * readObject for each list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2Reader : Function1<ResponseReader, SignUpWithEmailAndPhoneV2Mutation.Contact2>
    {
  public override
      operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Contact2 = reader.run {
    SignUpWithEmailAndPhoneV2Mutation.Contact2.invoke(this)
  }
}
