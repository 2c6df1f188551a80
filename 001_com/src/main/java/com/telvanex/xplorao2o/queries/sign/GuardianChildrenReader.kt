/*
 * Reads one list element of the sign-in response as an object and turns its fields into
 * SignInWithEmailOrPhoneMutation.Child1 through GuardianChildReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianChildrenReader :
    Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Child1> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Child1 = reader.readObject {
      reader ->
    GuardianChildReader.invoke(reader)
  }
}
