/*
 * Parses one element of a Child2 list by opening it as a nested object and handing that object's
 * reader to Child2Reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Child2ListReader : Function1<ResponseReader.ListItemReader, SignUpWithEmailMutation.Child2> {
  override  fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Child2 {
    return reader.readObject<SignUpWithEmailMutation.Child2> {
      Child2Reader(it)
    }
  }
}
