/*
 * Function form of SimpleUserFragment.invoke, reading a SimpleUserFragment from the given response
 * reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianSimpleUserFragmentReader : Function1<ResponseReader, SimpleUserFragment> {
  override fun invoke(reader: ResponseReader) = SimpleUserFragment.invoke(reader)
}
