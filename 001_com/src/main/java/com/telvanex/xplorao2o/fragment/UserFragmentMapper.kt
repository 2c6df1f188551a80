/*
 * ResponseFieldMapper entry point for a whole UserFragment, which leaves every field read to
 * UserFragment.invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserFragmentMapper : ResponseFieldMapper<UserFragment> {
  override fun map(responseReader: ResponseReader): UserFragment = UserFragment.invoke(responseReader)
}
