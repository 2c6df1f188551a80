/*
 * Exposes SignUpWithEmailMutation.Guardian2 parsing as an Apollo ResponseFieldMapper; map holds no
 * state and returns whatever Guardian2.invoke reads from the reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Guardian2

public class Guardian2Mapper : ResponseFieldMapper<Guardian2> {
  public override fun map(responseReader: ResponseReader): Guardian2 =
      Guardian2.invoke(responseReader)
}
