/*
 * Lets Apollo map a File5 response field through its ResponseFieldMapper interface by delegating
 * the reader straight to File5.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.File5

class File5Mapper : ResponseFieldMapper<File5> {
  override fun map(responseReader: ResponseReader): File5 =
      File5.invoke(responseReader)
}
