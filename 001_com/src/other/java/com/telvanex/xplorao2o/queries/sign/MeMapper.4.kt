/*
 * Wraps SignUpWithEmailMutation.Me as an Apollo ResponseFieldMapper; map keeps no state and
 * returns the object Me.invoke reads.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Me

public class MeMapper : ResponseFieldMapper<Me> {
  public override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
}
