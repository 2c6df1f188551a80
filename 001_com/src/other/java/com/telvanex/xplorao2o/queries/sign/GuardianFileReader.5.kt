/*
 * Stateless function object that builds a File1 from a ResponseReader by delegating entirely to
 * File1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.File1

internal object GuardianFileReader : Function1<ResponseReader, File1> {
  override fun invoke(reader: ResponseReader): File1 = File1.invoke(reader)
}
