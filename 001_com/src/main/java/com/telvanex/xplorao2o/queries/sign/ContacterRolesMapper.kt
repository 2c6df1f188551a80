/*
 * Turns one element of a response list into a SignInWithEmailOrPhoneMutation.Role4 by opening that
 * element as a nested object and passing the nested object's reader to Role4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object ContacterRolesMapper : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Role4> {
  override fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Role4 =
      reader.readObject { reader ->
        SignInWithEmailOrPhoneMutation.Role4.invoke(reader)
      }
}
