/*
 * Lets Apollo map a response reader to CampaignFragment.Content by calling
 * CampaignFragment.Content.invoke with the reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentContentMapper : ResponseFieldMapper<CampaignFragment.Content> {
    override fun map(responseReader: ResponseReader): CampaignFragment.Content = CampaignFragment.Content.invoke(responseReader)
}
