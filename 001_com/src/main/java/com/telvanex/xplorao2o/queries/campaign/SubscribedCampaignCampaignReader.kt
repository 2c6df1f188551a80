/*
 * Function object that builds a SubscribedCampaignQuery.Campaign from a ResponseReader through
 * Campaign.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubscribedCampaignCampaignReader : (ResponseReader) -> SubscribedCampaignQuery.Campaign {
    override fun invoke(reader: ResponseReader) = SubscribedCampaignQuery.Campaign.invoke(reader)
}
