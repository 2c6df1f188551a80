/*
 * ResponseFieldMapper for UserFragment.Ward.Fragments; map forwards the reader unchanged to
 * Fragments.invoke and returns the built value.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WardFragmentsMapper : ResponseFieldMapper<UserFragment.Ward.Fragments> {
  override fun map(responseReader: ResponseReader): UserFragment.Ward.Fragments = UserFragment.Ward.Fragments.invoke(responseReader)
}
