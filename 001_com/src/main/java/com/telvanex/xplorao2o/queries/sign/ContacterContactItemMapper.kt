/*
 * Builds a Contact4 by passing a reader that already sits on a contact object to Contact4.invoke;
 * this mapper adds no list or nested-object step of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object ContacterContactItemMapper : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Contact4> {
  override fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact4 =
      SignInWithEmailOrPhoneMutation.Contact4.invoke(reader)
}
