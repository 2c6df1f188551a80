/*
 * Lets Apollo map a response reader to CampaignFragment.Name by calling
 * CampaignFragment.Name.invoke with that reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentNameMapper : ResponseFieldMapper<CampaignFragment.Name> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Name = CampaignFragment.Name.invoke(responseReader)
}
