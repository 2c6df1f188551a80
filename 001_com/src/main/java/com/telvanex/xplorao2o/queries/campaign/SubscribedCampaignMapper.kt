/*
 * Apollo field mapper for one SubscribedCampaign; map does no reading of its own and hands the
 * reader to SubscribedCampaign.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SubscribedCampaignMapper : ResponseFieldMapper<SubscribedCampaignQuery.SubscribedCampaign> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.SubscribedCampaign = SubscribedCampaignQuery.SubscribedCampaign.invoke(responseReader)
}
