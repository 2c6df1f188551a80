/*
 * Wraps App.invoke as a stateless function object, so App parsing can be passed wherever a reader
 * lambda fits.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.App

internal object ReadApp : (ResponseReader) -> App {
  override operator fun invoke(reader: ResponseReader): App = App.invoke(reader)
}
