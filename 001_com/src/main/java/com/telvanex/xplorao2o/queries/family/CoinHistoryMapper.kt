/*
 * Lets Apollo map a CoinHistory response object by passing the ResponseReader to
 * CoinHistory.invoke and returning what that call builds.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.CoinHistory

class CoinHistoryMapper : ResponseFieldMapper<CoinHistory> {
  override fun map(responseReader: ResponseReader): CoinHistory = CoinHistory.invoke(responseReader)
}
