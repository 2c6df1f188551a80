/*
 * Maps a response reader to CampaignFragment.Content.Fragments for Apollo by calling that type's
 * invoke on the reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentContentFragmentsMapper : ResponseFieldMapper<CampaignFragment.Content.Fragments> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Content.Fragments = CampaignFragment.Content.Fragments.invoke(responseReader)
}
