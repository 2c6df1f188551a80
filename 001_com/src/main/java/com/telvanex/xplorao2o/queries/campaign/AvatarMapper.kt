/*
 * Apollo field mapper that builds a SubscribedCampaignQuery.Avatar by passing the response reader
 * unchanged to Avatar.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AvatarMapper : ResponseFieldMapper<SubscribedCampaignQuery.Avatar> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Avatar = SubscribedCampaignQuery.Avatar.invoke(responseReader)
}
