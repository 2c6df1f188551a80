/*
 * Has the same body as GuardianSimpleUserFragmentReader; both read a SimpleUserFragment through
 * SimpleUserFragment.invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardSimpleUserFragmentReader : Function1<ResponseReader, SimpleUserFragment> {
  override fun invoke(reader: ResponseReader) = SimpleUserFragment.invoke(reader)
}
