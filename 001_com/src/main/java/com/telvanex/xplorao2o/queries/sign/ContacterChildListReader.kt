/*
 * Reads one list item of the sign-up mutation response as a Child2 by opening it as an object and
 * handing its reader to ContacterChildReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterChildListReader : (ResponseReader.ListItemReader) ->
SignUpWithEmailAndPhoneV2Mutation.Child2 {
  override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneV2Mutation.Child2 =
      reader.readObject<SignUpWithEmailAndPhoneV2Mutation.Child2> {
        ContacterChildReader(it)
      }
}
