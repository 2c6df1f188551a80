/*
 * Function form of App reading, beside AppMapper's ResponseFieldMapper form, and both forward to
 * App's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Connect360AppReader : Function1<ResponseReader, Connect360Mutation.App> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.App.invoke(reader)
}
