/*
 * Lets Apollo map a response reader to CampaignFragment.Tag by calling CampaignFragment.Tag.invoke
 * with that reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentTagMapper : ResponseFieldMapper<CampaignFragment.Tag> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Tag = CampaignFragment.Tag.invoke(responseReader)
}
