/*
 * Builds the sign-up mutation's Child2 model from a reader by calling Child2's invoke factory,
 * usable as a function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterChildReader : (ResponseReader) ->
SignUpWithEmailAndPhoneV2Mutation.Child2 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Child2 =
      SignUpWithEmailAndPhoneV2Mutation.Child2.invoke(reader)
}
