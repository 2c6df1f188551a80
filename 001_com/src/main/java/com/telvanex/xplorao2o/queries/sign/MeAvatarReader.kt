/*
 * Adapts Avatar4 parsing to a plain function type by passing the given ResponseReader straight to
 * Avatar4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar4

internal object MeAvatarReader : Function1<ResponseReader, Avatar4> {
  override operator fun invoke(reader: ResponseReader): Avatar4 = Avatar4.invoke(reader)
}
