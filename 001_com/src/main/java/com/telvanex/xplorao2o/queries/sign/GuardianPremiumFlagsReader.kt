/*
 * Adapts PremiumFlags parsing to a plain function type by passing the given ResponseReader
 * straight to PremiumFlags.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.PremiumFlags

internal object GuardianPremiumFlagsReader : Function1<ResponseReader, PremiumFlags> {
  override operator fun invoke(reader: ResponseReader): PremiumFlags = PremiumFlags.invoke(reader)
}
