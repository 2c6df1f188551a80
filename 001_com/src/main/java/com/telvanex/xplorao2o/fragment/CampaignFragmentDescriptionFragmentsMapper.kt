/*
 * Maps a response reader to CampaignFragment.Description.Fragments for Apollo by calling that
 * type's invoke on the same reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentDescriptionFragmentsMapper : ResponseFieldMapper<CampaignFragment.Description.Fragments> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Description.Fragments = CampaignFragment.Description.Fragments.invoke(responseReader)
}
