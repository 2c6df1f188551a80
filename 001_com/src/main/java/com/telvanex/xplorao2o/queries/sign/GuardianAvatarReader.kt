/*
 * Adapts Avatar1 parsing to a plain function type by passing the given ResponseReader straight to
 * Avatar1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar1

internal object GuardianAvatarReader : Function1<ResponseReader, Avatar1> {
  override operator fun invoke(reader: ResponseReader): Avatar1 = Avatar1.invoke(reader)
}
