/*
 * Wraps CampaignFragment's companion invoke in Apollo's ResponseFieldMapper interface, so whole
 * campaign fragments can be mapped wherever a mapper object is required.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignFragmentCompanionMapper : ResponseFieldMapper<CampaignFragment> {
  override fun map(reader: ResponseReader): CampaignFragment = CampaignFragment.invoke(reader)
}
