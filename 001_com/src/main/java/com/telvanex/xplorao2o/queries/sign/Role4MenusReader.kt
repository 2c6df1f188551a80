/*
 * Reads each menus list element as a nested object parsed by Role4MenuReader, mirroring how
 * Role4MenusWriter writes each Menu's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Role4MenusReader : Function1<ResponseReader.ListItemReader,
    SignUpWithEmailAndPhoneV2Mutation.Menu> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      SignUpWithEmailAndPhoneV2Mutation.Menu = reader.run {
    readObject<SignUpWithEmailAndPhoneV2Mutation.Menu>(Role4MenuReader)
  }
}
