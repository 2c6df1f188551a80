/*
 * Apollo field mapper for the query's top-level Data, built by forwarding the reader to
 * Data.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<SubscribedCampaignQuery.Data> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Data = SubscribedCampaignQuery.Data.invoke(responseReader)
}
