/*
 * Wraps CampaignFragment.CardProfile's companion invoke in Apollo's ResponseFieldMapper interface,
 * so CardProfile values can be mapped wherever a mapper object is required.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CardProfileCompanionMapper : ResponseFieldMapper<CampaignFragment.CardProfile> {
  override fun map(reader: ResponseReader): CampaignFragment.CardProfile = CampaignFragment.CardProfile.invoke(reader)
}
