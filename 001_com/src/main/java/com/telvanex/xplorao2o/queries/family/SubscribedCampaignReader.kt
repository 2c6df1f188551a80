/*
 * Function object that wraps SubscribedCampaign.invoke. SubscribedCampaignListItemReader passes it
 * to readObject to parse each list entry.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.SubscribedCampaign

internal object SubscribedCampaignReader : Function1<ResponseReader, SubscribedCampaign> {
  override operator fun invoke(reader: ResponseReader): SubscribedCampaign =
      SubscribedCampaign.invoke(reader)
}
