/*
 * Lets Apollo map a response reader to CampaignFragment.RewardDescription by calling
 * CampaignFragment.RewardDescription.invoke with that same reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentRewardDescriptionMapper : ResponseFieldMapper<CampaignFragment.RewardDescription> {
    override fun map(responseReader: ResponseReader): CampaignFragment.RewardDescription = CampaignFragment.RewardDescription.invoke(responseReader)
}
