/*
 * Reads one element of a Child1 list: it asks the list item reader for a nested object and lets
 * GuardianChildReader build it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Child1

internal object GuardianChildrenItemReader : Function1<ResponseReader.ListItemReader, Child1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Child1 =
      reader.readObject<Child1>(GuardianChildReader)
}
