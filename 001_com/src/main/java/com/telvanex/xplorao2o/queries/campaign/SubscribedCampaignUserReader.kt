/*
 * Function object that builds a SubscribedCampaignQuery.User from a ResponseReader through
 * User.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubscribedCampaignUserReader : (ResponseReader) -> SubscribedCampaignQuery.User {
  override fun invoke(reader: ResponseReader) = SubscribedCampaignQuery.User.invoke(reader)
}
