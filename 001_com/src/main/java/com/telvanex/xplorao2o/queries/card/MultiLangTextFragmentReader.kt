/*
 * Parses a MultiLangTextFragment from a response reader, with all field reading left to that
 * fragment type's own invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.MultiLangTextFragment

internal object MultiLangTextFragmentReader : (ResponseReader) -> MultiLangTextFragment {
  override fun invoke(reader: ResponseReader): MultiLangTextFragment =
      MultiLangTextFragment.invoke(reader)
}
