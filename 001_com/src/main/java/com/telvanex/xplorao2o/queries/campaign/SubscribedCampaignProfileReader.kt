/*
 * Function object that builds a SubscribedCampaignQuery.Profile from a ResponseReader through
 * Profile.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubscribedCampaignProfileReader : (ResponseReader) -> SubscribedCampaignQuery.Profile {
  override fun invoke(reader: ResponseReader) = SubscribedCampaignQuery.Profile.invoke(reader)
}
