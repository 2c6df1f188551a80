/*
 * Builds a Child1 from a ResponseReader via Child1.invoke; GuardianChildrenItemReader relies on it
 * for each list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Child1

internal object GuardianChildReader : Function1<ResponseReader, Child1> {
  override fun invoke(reader: ResponseReader): Child1 = Child1.invoke(reader)
}
