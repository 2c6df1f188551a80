/*
 * Reads one list element as an object and builds a Connect360Mutation.Contact3 through
 * UserProfileContactReader, so list and single reads share one parsing path.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileContactsReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Contact3> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Contact3 {
    return reader.readObject<Connect360Mutation.Contact3> {
      UserProfileContactReader.invoke(it)
    }
  }
}
