/*
 * Apollo ResponseFieldMapper whose map returns a SignUpWithEmailMutation.Me1, built by passing the
 * reader straight to Me1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Me1

public class UserProfileMapper : ResponseFieldMapper<Me1> {
  public override fun map(responseReader: ResponseReader): Me1 = Me1.invoke(responseReader)
}
