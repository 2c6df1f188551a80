/*
 * Function object that builds a SubscribedCampaignQuery.Avatar from a ResponseReader through
 * Avatar.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubscribedCampaignAvatarReader : (ResponseReader) -> SubscribedCampaignQuery.Avatar {
    override fun invoke(reader: ResponseReader) = SubscribedCampaignQuery.Avatar.invoke(reader)
}
