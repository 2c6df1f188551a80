/*
 * Reads one list entry as a nested object, then builds a sign-in mutation Child3 from the object
 * reader that readObject supplies to the lambda.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeChildrenReader :
    Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Child3> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Child3 = reader.readObject {
      reader ->
    SignInWithEmailOrPhoneMutation.Child3.invoke(reader)
  }
}
