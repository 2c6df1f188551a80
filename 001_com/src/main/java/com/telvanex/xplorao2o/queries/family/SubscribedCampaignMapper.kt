/*
 * Maps a FamilyInfoQuery.SubscribedCampaign for Apollo. The work is done by
 * SubscribedCampaign.invoke, which receives the same ResponseReader unchanged.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.SubscribedCampaign

class SubscribedCampaignMapper : ResponseFieldMapper<SubscribedCampaign> {
  override fun map(responseReader: ResponseReader): SubscribedCampaign =
      SubscribedCampaign.invoke(responseReader)
}
