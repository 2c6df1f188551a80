/*
 * Wraps CampaignFragment's invoke as a Function1 object, so a ResponseReader can be passed
 * wherever a reader function is expected.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.CampaignFragment

internal object CampaignFragmentsCampaignFragmentReader : Function1<ResponseReader, CampaignFragment> {
    override fun invoke(reader: ResponseReader): CampaignFragment = CampaignFragment.invoke(reader)
}
