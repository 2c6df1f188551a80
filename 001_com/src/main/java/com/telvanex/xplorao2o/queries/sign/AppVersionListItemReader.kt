package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element of a Version list by delegating the nested object to Version's reader.
 */
internal object AppVersionListItemReader : Function1<ResponseReader.ListItemReader,
    SignInWithEmailOrPhoneMutation.Version> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      SignInWithEmailOrPhoneMutation.Version = reader.readObject { SignInWithEmailOrPhoneMutation.Version(it) }
}
