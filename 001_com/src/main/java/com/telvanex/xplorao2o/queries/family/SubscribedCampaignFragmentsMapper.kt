/*
 * Adapts FamilyInfoQuery.SubscribedCampaign.Fragments to Apollo's ResponseFieldMapper. map keeps
 * no state and returns what Fragments.invoke reads from the given reader.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.SubscribedCampaign.Fragments

class SubscribedCampaignFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
