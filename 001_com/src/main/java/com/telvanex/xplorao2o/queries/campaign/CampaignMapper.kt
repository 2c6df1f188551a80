/*
 * Apollo field mapper that builds a SubscribedCampaignQuery.Campaign by forwarding the response
 * reader unchanged to Campaign.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignMapper : ResponseFieldMapper<SubscribedCampaignQuery.Campaign> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Campaign = SubscribedCampaignQuery.Campaign.invoke(responseReader)
}
