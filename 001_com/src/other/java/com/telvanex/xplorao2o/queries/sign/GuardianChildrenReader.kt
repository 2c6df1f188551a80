/*
 * Reads one list element as an object and builds a Connect360Mutation.Child1 via
 * GuardianChildReader, unlike the same-named main reader, which returns the sign-in mutation's
 * Child1.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianChildrenReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Child1> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Child1 {
    return reader.readObject<Connect360Mutation.Child1> {
      GuardianChildReader.invoke(it)
    }
  }
}
