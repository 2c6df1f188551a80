/*
 * Builds a sign-in mutation Role1 from a ResponseReader by passing the reader unchanged to Role1's
 * companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRoleReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Role1> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Role1 {
    return SignInWithEmailOrPhoneMutation.Role1.invoke(reader)
  }
}
