/*
 * Reads one list entry as a nested object, then builds a sign-in mutation Contact3 from the object
 * reader that readObject supplies to the lambda.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeContactsReader :
    Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Contact3> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Contact3 = reader.readObject {
      reader ->
    SignInWithEmailOrPhoneMutation.Contact3.invoke(reader)
  }
}
