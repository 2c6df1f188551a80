/*
 * Builds a Contact2 by passing an object's reader straight to Contact2's own invoke;
 * Contact2ListReader calls it once per list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2Reader : Function1<ResponseReader, SignUpWithEmailMutation.Contact2> {
  override  fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Contact2 {
    return SignUpWithEmailMutation.Contact2.invoke(reader)
  }
}
