/*
 * Wraps CampaignFragment.CardMov's companion invoke in Apollo's ResponseFieldMapper interface, so
 * CardMov values can be mapped wherever a mapper object is required.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CardMovCompanionMapper : ResponseFieldMapper<CampaignFragment.CardMov> {
  override fun map(reader: ResponseReader): CampaignFragment.CardMov = CampaignFragment.CardMov.invoke(reader)
}
