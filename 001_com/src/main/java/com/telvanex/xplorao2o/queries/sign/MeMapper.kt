/*
 * Maps a response object into the Me type of SignUpWithEmailAndPhoneV2Mutation, which is imported
 * as Me, by delegating to Me.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Me

class MeMapper : ResponseFieldMapper<Me> {
  override fun map(responseReader: ResponseReader): Me =
      Me.invoke(responseReader)
}
