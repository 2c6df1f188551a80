/*
 * Exposes SignUpWithEmailMutation.Guardian3 parsing as an Apollo ResponseFieldMapper; map holds no
 * state and returns whatever Guardian3.invoke reads from the reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Guardian3

public class Guardian3Mapper : ResponseFieldMapper<Guardian3> {
  public override fun map(responseReader: ResponseReader): Guardian3 =
      Guardian3.invoke(responseReader)
}
