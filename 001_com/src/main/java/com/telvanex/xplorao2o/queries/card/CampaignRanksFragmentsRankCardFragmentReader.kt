/*
 * Wraps RankCardFragment's invoke as a Function1 object, so a ResponseReader can be passed
 * wherever a reader function is expected.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.RankCardFragment

internal object CampaignRanksFragmentsRankCardFragmentReader : Function1<ResponseReader,
        RankCardFragment> {
    override fun invoke(reader: ResponseReader): RankCardFragment = RankCardFragment.invoke(reader)
}
