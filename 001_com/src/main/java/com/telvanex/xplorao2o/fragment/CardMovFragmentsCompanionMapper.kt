/*
 * Wraps CampaignFragment.CardMov.Fragments' companion invoke in Apollo's ResponseFieldMapper
 * interface, so the fragments attached to a CardMov can be mapped wherever a mapper object is
 * required.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CardMovFragmentsCompanionMapper : ResponseFieldMapper<CampaignFragment.CardMov.Fragments> {
  override fun map(reader: ResponseReader): CampaignFragment.CardMov.Fragments = CampaignFragment.CardMov.Fragments.invoke(reader)
}
