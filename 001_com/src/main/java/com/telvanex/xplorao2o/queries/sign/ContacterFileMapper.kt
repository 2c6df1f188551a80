/*
 * Builds a File4 by passing a reader that already sits on a file object to File4.invoke; this
 * mapper adds no list or nested-object step.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object ContacterFileMapper : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.File4> {
  override fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.File4 =
      SignInWithEmailOrPhoneMutation.File4.invoke(reader)
}
