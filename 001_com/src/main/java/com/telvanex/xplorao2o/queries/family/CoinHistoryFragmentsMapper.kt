/*
 * Adapts Apollo's ResponseFieldMapper to the Fragments type nested in FamilyInfoQuery.CoinHistory
 * by handing each ResponseReader straight to Fragments.invoke.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.CoinHistory.Fragments

class CoinHistoryFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
