/*
 * ResponseFieldMapper for UserFragment.Guardian.Fragments; map passes the reader unchanged to
 * Fragments.invoke, which does all the field reading.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GuardianFragmentsMapper : ResponseFieldMapper<UserFragment.Guardian.Fragments> {
  override fun map(responseReader: ResponseReader): UserFragment.Guardian.Fragments = UserFragment.Guardian.Fragments.invoke(responseReader)
}
