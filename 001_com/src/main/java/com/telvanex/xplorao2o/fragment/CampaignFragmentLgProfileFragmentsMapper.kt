/*
 * Maps a response reader to CampaignFragment.LgProfile.Fragments for Apollo by calling that type's
 * invoke on the reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentLgProfileFragmentsMapper : ResponseFieldMapper<CampaignFragment.LgProfile.Fragments> {
    override fun map(responseReader: ResponseReader): CampaignFragment.LgProfile.Fragments = CampaignFragment.LgProfile.Fragments.invoke(responseReader)
}
