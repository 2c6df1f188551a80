/*
 * Builds a Child2 by passing an object's reader straight to Child2's own invoke; Child2ListReader
 * calls it once per element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Child2Reader : Function1<ResponseReader, SignUpWithEmailMutation.Child2> {
  override  fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Child2 {
    return SignUpWithEmailMutation.Child2.invoke(reader)
  }
}
