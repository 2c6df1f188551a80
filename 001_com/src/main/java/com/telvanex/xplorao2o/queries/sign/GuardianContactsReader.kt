/*
 * Reads one list element as an object and builds a Connect360Mutation.Contact through
 * GuardianContactReader, so list and single reads share one parsing path.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianContactsReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Contact> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Contact {
    return reader.readObject<Connect360Mutation.Contact> {
      GuardianContactReader.invoke(it)
    }
  }
}
