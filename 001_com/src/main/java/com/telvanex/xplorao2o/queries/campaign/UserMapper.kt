/*
 * Apollo field mapper that builds a SubscribedCampaignQuery.User by forwarding the reader to
 * User.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper : ResponseFieldMapper<SubscribedCampaignQuery.User> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.User = SubscribedCampaignQuery.User.invoke(responseReader)
}
