/*
 * Parses the mutation's SignUpWithEmailAndPhoneV2 field from a response reader by delegating to
 * that type's invoke, adding no logic of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailAndPhoneV2Reader : (ResponseReader) ->
SignUpWithEmailAndPhoneV2Mutation.SignUpWithEmailAndPhoneV2 {
  override
      operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.SignUpWithEmailAndPhoneV2 =
      SignUpWithEmailAndPhoneV2Mutation.SignUpWithEmailAndPhoneV2.invoke(reader)
}
