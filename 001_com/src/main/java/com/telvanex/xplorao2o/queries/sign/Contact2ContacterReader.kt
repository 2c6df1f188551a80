/*
 * Function form of Contacter reading, beside ContacterMapper's ResponseFieldMapper form, and both
 * forward to Contacter's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2ContacterReader : Function1<ResponseReader, Connect360Mutation.Contacter> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.Contacter.invoke(reader)
}
