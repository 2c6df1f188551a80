/*
 * Exposes UserFragment.File.Fragments parsing as a ResponseFieldMapper; map hands the reader
 * unchanged to Fragments.invoke and returns its result.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FileFragmentsMapper : ResponseFieldMapper<UserFragment.File.Fragments> {
  override fun map(responseReader: ResponseReader): UserFragment.File.Fragments = UserFragment.File.Fragments.invoke(responseReader)
}
