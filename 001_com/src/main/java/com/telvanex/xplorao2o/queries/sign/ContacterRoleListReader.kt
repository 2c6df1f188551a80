/*
 * Turns each list item into a Role2 by opening it as a nested object and passing that object's
 * reader to ContacterRoleReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterRoleListReader : (ResponseReader.ListItemReader) ->
SignUpWithEmailAndPhoneV2Mutation.Role2 {
  override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneV2Mutation.Role2 =
      reader.readObject<SignUpWithEmailAndPhoneV2Mutation.Role2> {
        ContacterRoleReader(it)
      }
}
