/*
 * Maps a response reader to the sign-in Contact model; the mapper keeps no state and only forwards
 * the reader to Contact's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContactMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Contact> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact =
      SignInWithEmailOrPhoneMutation.Contact.invoke(responseReader)
}
