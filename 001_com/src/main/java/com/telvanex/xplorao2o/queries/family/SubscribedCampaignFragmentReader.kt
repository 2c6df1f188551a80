/*
 * Reads a SubscribedCampaignFragment by forwarding the ResponseReader to
 * SubscribedCampaignFragment.invoke. Because this is an object, one instance serves every call.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.SubscribedCampaignFragment

internal object SubscribedCampaignFragmentReader : Function1<ResponseReader, SubscribedCampaignFragment> {
  override operator fun invoke(reader: ResponseReader): SubscribedCampaignFragment =
      SubscribedCampaignFragment.invoke(reader)
}
