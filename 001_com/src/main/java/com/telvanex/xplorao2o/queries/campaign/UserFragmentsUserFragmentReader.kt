/*
 * Wraps UserFragment parsing as a function object that takes a ResponseReader, for use as a reader
 * lambda.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.UserFragment

internal object UserFragmentsUserFragmentReader : (ResponseReader) -> UserFragment {
  override fun invoke(reader: ResponseReader) = UserFragment.invoke(reader)
}
