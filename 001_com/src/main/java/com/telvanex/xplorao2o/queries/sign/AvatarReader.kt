/*
 * Adapts Avatar2 parsing to a plain function type by passing the whole reader straight to
 * Avatar2.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2

internal object AvatarReader : Function1<ResponseReader, Avatar2> {
    override fun invoke(reader: ResponseReader): Avatar2 = Avatar2.invoke(reader)
}
