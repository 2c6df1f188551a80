/*
 * ResponseFieldMapper wrapper that builds a UserFragment.File by passing the whole reader to
 * File.invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FileMapper : ResponseFieldMapper<UserFragment.File> {
  override fun map(responseReader: ResponseReader): UserFragment.File = UserFragment.File.invoke(responseReader)
}
