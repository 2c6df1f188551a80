/*
 * Stateless function object that builds a Child3 from a ResponseReader by delegating entirely to
 * Child3.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Child3

internal object MeChildReader : Function1<ResponseReader, Child3> {
  override fun invoke(reader: ResponseReader): Child3 = Child3.invoke(reader)
}
