package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Role3

/**
 * Adapter so a list-of-objects field can be read item by item, each through Role3's reader.
 */
internal object ReadRoleItem : (ResponseReader.ListItemReader) -> Role3 {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader): Role3 = listItemReader.readObject { Role3(it) }
}
