/*
 * Builds a sign-in mutation Role3 from a ResponseReader by passing the reader unchanged to Role3's
 * companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeRoleReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Role3> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Role3 {
    return SignInWithEmailOrPhoneMutation.Role3.invoke(reader)
  }
}
