/*
 * Builds a Connect360Mutation.Contact from the reader's current object by delegating straight to
 * Contact's own invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianContactReader : Function1<ResponseReader, Connect360Mutation.Contact> {
  override operator fun invoke(reader: ResponseReader): Connect360Mutation.Contact {
    return Connect360Mutation.Contact.invoke(reader)
  }
}
