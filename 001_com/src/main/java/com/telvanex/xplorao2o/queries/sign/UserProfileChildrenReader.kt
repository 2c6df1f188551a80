/*
 * Reads one list element as an object and builds a Connect360Mutation.Child3 through
 * UserProfileChildItemReader, so list and single reads share one parsing path.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileChildrenReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Child3> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Child3 {
    return reader.readObject<Connect360Mutation.Child3> {
      UserProfileChildItemReader.invoke(it)
    }
  }
}
