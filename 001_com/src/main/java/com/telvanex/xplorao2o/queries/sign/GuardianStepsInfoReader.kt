/*
 * Adapts StepsInfo parsing to a plain function type by passing the given ResponseReader straight
 * to StepsInfo.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo

internal object GuardianStepsInfoReader : Function1<ResponseReader, StepsInfo> {
  override operator fun invoke(reader: ResponseReader): StepsInfo = StepsInfo.invoke(reader)
}
