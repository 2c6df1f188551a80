/*
 * ResponseFieldMapper wrapper around UserFragment.Guardian.invoke; it holds no fields, so one
 * instance can serve many reads.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GuardianMapper : ResponseFieldMapper<UserFragment.Guardian> {
  override fun map(responseReader: ResponseReader): UserFragment.Guardian = UserFragment.Guardian.invoke(responseReader)
}
