/*
 * Builds a Contact1 by passing the given reader straight to Contact1's own invoke and returning
 * the object it produces.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact1Reader : Function1<ResponseReader, SignUpWithEmailMutation.Contact1> {
  override  fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Contact1 {
    return SignUpWithEmailMutation.Contact1.invoke(reader)
  }
}
