/*
 * Exposes SignUpWithEmailMutation.Guardian1 parsing as an Apollo ResponseFieldMapper; map holds no
 * state and returns whatever Guardian1.invoke reads from the reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Guardian1

public class Guardian1Mapper : ResponseFieldMapper<Guardian1> {
  public override fun map(responseReader: ResponseReader): Guardian1 =
      Guardian1.invoke(responseReader)
}
