/*
 * Maps a response reader to CampaignFragment.RewardDescription.Fragments for Apollo by calling
 * that type's invoke on the same reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentRewardDescriptionFragmentsMapper : ResponseFieldMapper<CampaignFragment.RewardDescription.Fragments> {
    override fun map(responseReader: ResponseReader): CampaignFragment.RewardDescription.Fragments = CampaignFragment.RewardDescription.Fragments.invoke(responseReader)
}
