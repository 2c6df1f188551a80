/*
 * Parses one element of a Child list by opening it as a nested object and handing that object's
 * reader to ChildReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildListReader : Function1<ResponseReader.ListItemReader, SignUpWithEmailMutation.Child> {
  override  fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Child {
    return reader.readObject<SignUpWithEmailMutation.Child> {
      ChildReader(it)
    }
  }
}
