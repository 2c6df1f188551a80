/*
 * Wraps SignUpWithEmailMutation.Me2 as an Apollo ResponseFieldMapper; map keeps no state and
 * returns the object Me2.invoke builds from the reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Me2

public class MeMapper2 : ResponseFieldMapper<Me2> {
  public override fun map(responseReader: ResponseReader): Me2 = Me2.invoke(responseReader)
}
