/*
 * Parses an UnpurchaseProductFragment from a response reader, with all field reading left to that
 * fragment type's own invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.UnpurchaseProductFragment

internal object UnpurchaseProductFragmentReader : (ResponseReader) -> UnpurchaseProductFragment {
  override fun invoke(reader: ResponseReader): UnpurchaseProductFragment =
      UnpurchaseProductFragment.invoke(reader)
}
