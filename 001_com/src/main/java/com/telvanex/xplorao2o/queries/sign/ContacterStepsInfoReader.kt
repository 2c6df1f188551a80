/*
 * Builds a StepsInfo2 from a response reader by forwarding to StepsInfo2.invoke, so this parser
 * can be handed around as a value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterStepsInfoReader : (ResponseReader) ->
SignUpWithEmailAndPhoneV2Mutation.StepsInfo2 {
  override
      operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.StepsInfo2 =
      SignUpWithEmailAndPhoneV2Mutation.StepsInfo2.invoke(reader)
}
