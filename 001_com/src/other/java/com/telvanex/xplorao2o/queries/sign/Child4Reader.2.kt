/*
 * Function-object form of Child4's invoke; unlike Child4ListReader, it takes a plain
 * ResponseReader rather than a list item reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Child4

internal object Child4Reader : (ResponseReader) -> Child4 {
  override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Child4 = Child4.invoke(reader)
}
