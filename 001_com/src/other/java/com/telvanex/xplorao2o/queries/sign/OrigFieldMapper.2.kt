/*
 * Adapts Orig parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to Orig.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Orig

class OrigFieldMapper : ResponseFieldMapper<Orig> {
  override fun map(reader: ResponseReader): Orig = Orig.invoke(reader)
}
