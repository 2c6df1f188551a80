/*
 * Exposes SignUpWithEmailMutation.Guardian parsing as an Apollo ResponseFieldMapper; map holds no
 * state and returns whatever Guardian.invoke reads from the reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Guardian

public class GuardianMapper : ResponseFieldMapper<Guardian> {
  public override fun map(responseReader: ResponseReader): Guardian =
      Guardian.invoke(responseReader)
}
