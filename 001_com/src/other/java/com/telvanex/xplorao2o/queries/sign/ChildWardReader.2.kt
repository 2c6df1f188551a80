/*
 * Builds the sign-in Ward model by handing the given reader straight to the Ward constructor, with
 * no extra reading.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildWardReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Ward> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Ward =
      SignInWithEmailOrPhoneMutation.Ward(reader)
}
