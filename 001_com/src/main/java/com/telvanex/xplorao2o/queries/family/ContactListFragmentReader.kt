/*
 * Exposes ContactListFragment.invoke as a shared function object that takes a ResponseReader, for
 * code that reads fragments through function-typed arguments.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.ContactListFragment

internal object ContactListFragmentReader : Function1<ResponseReader, ContactListFragment> {
  override operator fun invoke(reader: ResponseReader): ContactListFragment =
      ContactListFragment.invoke(reader)
}
