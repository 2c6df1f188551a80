/*
 * Function form of Avatar parsing: the reader becomes run's receiver and is passed unchanged to
 * Avatar.invoke, whose result is returned.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvatarReader : Function1<ResponseReader, SignUpWithEmailAndPhoneV2Mutation.Avatar>
    {
  public override
      fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Avatar = reader.run {
    SignUpWithEmailAndPhoneV2Mutation.Avatar.invoke(this)
  }
}
