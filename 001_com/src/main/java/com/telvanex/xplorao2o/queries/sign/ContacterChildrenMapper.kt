/*
 * Turns one element of a response list into a SignInWithEmailOrPhoneMutation.Child4 by opening
 * that element as a nested object and passing the nested object's reader to Child4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object ContacterChildrenMapper : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Child4> {
  override fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Child4 =
      reader.readObject { reader ->
        SignInWithEmailOrPhoneMutation.Child4.invoke(reader)
      }
}
