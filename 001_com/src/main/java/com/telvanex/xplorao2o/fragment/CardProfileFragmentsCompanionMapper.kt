/*
 * Wraps CampaignFragment.CardProfile.Fragments' companion invoke in Apollo's ResponseFieldMapper
 * interface, so the fragments attached to a CardProfile can be mapped wherever a mapper object is
 * required.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CardProfileFragmentsCompanionMapper : ResponseFieldMapper<CampaignFragment.CardProfile.Fragments> {
  override fun map(reader: ResponseReader): CampaignFragment.CardProfile.Fragments = CampaignFragment.CardProfile.Fragments.invoke(reader)
}
