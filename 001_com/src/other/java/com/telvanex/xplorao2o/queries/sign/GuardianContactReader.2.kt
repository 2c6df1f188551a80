/*
 * Builds a sign-in mutation Contact from a ResponseReader by passing the reader unchanged to
 * Contact's companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianContactReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Contact> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact {
    return SignInWithEmailOrPhoneMutation.Contact.invoke(reader)
  }
}
