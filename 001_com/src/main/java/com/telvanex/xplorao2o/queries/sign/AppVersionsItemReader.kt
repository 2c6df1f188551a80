/*
 * Reads one list element as a Connect360Mutation.Version, handing the nested object read to
 * AppVersionReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object AppVersionsItemReader :
    Function1<ResponseReader.ListItemReader, Connect360Mutation.Version> {
  override fun invoke(reader: ResponseReader.ListItemReader) =
      reader.readObject<Connect360Mutation.Version>(AppVersionReader)
}
