/*
 * Wraps CampaignFragment.Category.Fragments' companion invoke in Apollo's ResponseFieldMapper
 * interface, so the fragments attached to a Category can be mapped wherever a mapper object is
 * required.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryFragmentsCompanionMapper : ResponseFieldMapper<CampaignFragment.Category.Fragments> {
  override fun map(reader: ResponseReader): CampaignFragment.Category.Fragments = CampaignFragment.Category.Fragments.invoke(reader)
}
