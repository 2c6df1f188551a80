/*
 * Parses a File6 through a singleton function object named AppFileReader, delegating directly to
 * File6's invoke operator with the given reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.File6

internal object AppFileReader : (ResponseReader) -> File6 {
  override fun invoke(reader: ResponseReader): File6 = File6.invoke(reader)
}
