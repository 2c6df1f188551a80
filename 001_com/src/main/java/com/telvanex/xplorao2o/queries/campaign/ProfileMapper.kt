/*
 * Apollo field mapper that builds a SubscribedCampaignQuery.Profile by passing the response reader
 * unchanged to Profile.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileMapper : ResponseFieldMapper<SubscribedCampaignQuery.Profile> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Profile = SubscribedCampaignQuery.Profile.invoke(responseReader)
}
