/*
 * ResponseFieldMapper wrapper that builds a UserFragment.Ward by handing the reader to
 * Ward.invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WardMapper : ResponseFieldMapper<UserFragment.Ward> {
  override fun map(responseReader: ResponseReader): UserFragment.Ward = UserFragment.Ward.invoke(responseReader)
}
