/*
 * Wraps CoinHistory.invoke as a singleton function object, so code expecting a (ResponseReader) ->
 * CoinHistory function can reuse it.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.CoinHistory

internal object CoinHistoryReader : Function1<ResponseReader, CoinHistory> {
  override operator fun invoke(reader: ResponseReader): CoinHistory = CoinHistory.invoke(reader)
}
