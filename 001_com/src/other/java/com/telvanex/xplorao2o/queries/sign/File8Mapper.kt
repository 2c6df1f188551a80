/*
 * Adapts SignUpWithEmailMutation.File8 to Apollo's ResponseFieldMapper interface by handing each
 * reader straight to File8.invoke and returning what it builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.File8

public class File8Mapper : ResponseFieldMapper<File8> {
  public override fun map(responseReader: ResponseReader): File8 = File8.invoke(responseReader)
}
