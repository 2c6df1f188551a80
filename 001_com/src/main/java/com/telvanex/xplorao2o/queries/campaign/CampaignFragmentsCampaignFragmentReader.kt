/*
 * Function object that parses a CampaignFragment from a ResponseReader by delegating entirely to
 * CampaignFragment.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.CampaignFragment

internal object CampaignFragmentsCampaignFragmentReader : (ResponseReader) -> CampaignFragment {
  override fun invoke(reader: ResponseReader) = CampaignFragment.invoke(reader)
}
