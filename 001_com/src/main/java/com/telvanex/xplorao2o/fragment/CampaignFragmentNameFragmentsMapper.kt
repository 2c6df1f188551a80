/*
 * Maps a response reader to CampaignFragment.Name.Fragments for Apollo by calling that type's
 * invoke on the reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentNameFragmentsMapper : ResponseFieldMapper<CampaignFragment.Name.Fragments> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Name.Fragments = CampaignFragment.Name.Fragments.invoke(responseReader)
}
