/*
 * Builds a PremiumFlags3 from a response reader by delegating straight to PremiumFlags3.invoke, so
 * the parser can be passed around as a value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterPremiumFlagsReader : (ResponseReader) ->
SignUpWithEmailAndPhoneV2Mutation.PremiumFlags3 {
  override
      operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.PremiumFlags3 =
      SignUpWithEmailAndPhoneV2Mutation.PremiumFlags3.invoke(reader)
}
