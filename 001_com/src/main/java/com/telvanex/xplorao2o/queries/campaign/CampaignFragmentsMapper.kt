/*
 * Apollo field mapper for Campaign.Fragments; map reads nothing itself and passes the whole reader
 * to the nested type's invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentsMapper : ResponseFieldMapper<SubscribedCampaignQuery.Campaign.Fragments> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Campaign.Fragments = SubscribedCampaignQuery.Campaign.Fragments.invoke(responseReader)
}
