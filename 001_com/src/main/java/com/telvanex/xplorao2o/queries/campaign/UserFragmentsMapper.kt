/*
 * Apollo field mapper for User.Fragments; map reads nothing itself and passes the whole reader to
 * the nested type's invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserFragmentsMapper : ResponseFieldMapper<SubscribedCampaignQuery.User.Fragments> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.User.Fragments = SubscribedCampaignQuery.User.Fragments.invoke(responseReader)
}
