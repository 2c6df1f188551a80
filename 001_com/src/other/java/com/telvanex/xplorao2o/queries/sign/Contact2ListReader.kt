/*
 * Parses one element of a Contact2 list by opening it as a nested object and passing that object's
 * reader on to Contact2Reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2ListReader : Function1<ResponseReader.ListItemReader, SignUpWithEmailMutation.Contact2> {
  override  fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Contact2 {
    return reader.readObject<SignUpWithEmailMutation.Contact2> {
      Contact2Reader(it)
    }
  }
}
