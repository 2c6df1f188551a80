/*
 * Maps a response reader to CampaignFragment.Tag.Fragments for Apollo by calling that type's
 * invoke on the reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentTagFragmentsMapper : ResponseFieldMapper<CampaignFragment.Tag.Fragments> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Tag.Fragments = CampaignFragment.Tag.Fragments.invoke(responseReader)
}
