/*
 * Lets Apollo map a response reader to CampaignFragment.Description by calling
 * CampaignFragment.Description.invoke with that reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentDescriptionMapper : ResponseFieldMapper<CampaignFragment.Description> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Description = CampaignFragment.Description.invoke(responseReader)
}
