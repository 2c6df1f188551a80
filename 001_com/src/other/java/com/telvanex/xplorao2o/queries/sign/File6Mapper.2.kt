/*
 * Lets Apollo map a File6 response field through its ResponseFieldMapper interface by delegating
 * the reader straight to File6.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.File6

class File6Mapper : ResponseFieldMapper<File6> {
  override fun map(responseReader: ResponseReader): File6 =
      File6.invoke(responseReader)
}
