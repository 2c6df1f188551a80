/*
 * Bridges Apollo's ResponseFieldMapper contract to SignUpWithEmailMutation.File9: map keeps no
 * state and simply returns whatever File9.invoke builds from the reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.File9

public class File9Mapper : ResponseFieldMapper<File9> {
  public override fun map(responseReader: ResponseReader): File9 = File9.invoke(responseReader)
}
