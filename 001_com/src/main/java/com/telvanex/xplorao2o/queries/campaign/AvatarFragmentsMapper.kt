/*
 * Apollo field mapper for Avatar.Fragments; map reads nothing itself and hands the whole reader to
 * that type's invoke factory.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AvatarFragmentsMapper : ResponseFieldMapper<SubscribedCampaignQuery.Avatar.Fragments> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Avatar.Fragments = SubscribedCampaignQuery.Avatar.Fragments.invoke(responseReader)
}
