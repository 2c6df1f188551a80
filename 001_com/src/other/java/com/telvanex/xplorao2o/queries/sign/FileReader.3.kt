/*
 * Builds a File2 by passing the Apollo response reader straight to its constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.File2

internal object FileReader  : Function1<ResponseReader, File2> {
  override operator fun invoke(reader: ResponseReader): File2 = File2(reader)
}
