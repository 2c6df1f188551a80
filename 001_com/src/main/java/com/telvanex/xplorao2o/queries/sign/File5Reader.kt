/*
 * Exposes File5's invoke operator as a stateless singleton function object that turns a
 * ResponseReader into a File5.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.File5

internal object File5Reader : (ResponseReader) -> File5 {
  override fun invoke(reader: ResponseReader): File5 = File5.invoke(reader)
}
