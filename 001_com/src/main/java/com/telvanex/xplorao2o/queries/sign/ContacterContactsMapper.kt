/*
 * Turns one element of a response list into a SignInWithEmailOrPhoneMutation.Contact4 by opening
 * that element as a nested object and passing the nested object's reader to Contact4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object ContacterContactsMapper : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Contact4> {
  override fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Contact4 =
      reader.readObject { reader ->
        SignInWithEmailOrPhoneMutation.Contact4.invoke(reader)
      }
}
