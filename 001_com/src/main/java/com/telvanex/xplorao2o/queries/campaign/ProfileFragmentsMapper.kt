/*
 * Apollo field mapper for Profile.Fragments; map reads nothing itself and passes the whole reader
 * to the nested type's invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileFragmentsMapper : ResponseFieldMapper<SubscribedCampaignQuery.Profile.Fragments> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Profile.Fragments = SubscribedCampaignQuery.Profile.Fragments.invoke(responseReader)
}
