/*
 * Stateless function object that builds a HistoryCoinListFragment from a ResponseReader by calling
 * the fragment's companion invoke.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.HistoryCoinListFragment

internal object HistoryCoinListFragmentReader : Function1<ResponseReader, HistoryCoinListFragment> {
  override operator fun invoke(reader: ResponseReader): HistoryCoinListFragment =
      HistoryCoinListFragment.invoke(reader)
}
