/*
 * Exposes File6 parsing as a ResponseReader function; inside run the reader is the receiver passed
 * to File6.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object File6Reader : Function1<ResponseReader, SignUpWithEmailAndPhoneV2Mutation.File6> {
  public override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.File6 =
      reader.run {
    SignUpWithEmailAndPhoneV2Mutation.File6.invoke(this)
  }
}
