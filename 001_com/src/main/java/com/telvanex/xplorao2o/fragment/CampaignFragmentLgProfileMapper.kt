/*
 * Lets Apollo map a response reader to CampaignFragment.LgProfile by calling
 * CampaignFragment.LgProfile.invoke with that reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentLgProfileMapper : ResponseFieldMapper<CampaignFragment.LgProfile> {
    override fun map(responseReader: ResponseReader): CampaignFragment.LgProfile = CampaignFragment.LgProfile.invoke(responseReader)
}
