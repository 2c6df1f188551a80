/*
 * Wraps CampaignFragment.Category's companion invoke in Apollo's ResponseFieldMapper interface, so
 * Category values can be mapped wherever a mapper object is required.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryCompanionMapper : ResponseFieldMapper<CampaignFragment.Category> {
  override fun map(reader: ResponseReader): CampaignFragment.Category = CampaignFragment.Category.invoke(reader)
}
