/*
 * Apollo response mapper for the whole query result, producing Data by forwarding the reader to
 * Data.invoke.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SubscribedCampaignQueryResponseMapper : ResponseFieldMapper<SubscribedCampaignQuery.Data> {
  override fun map(responseReader: ResponseReader): SubscribedCampaignQuery.Data = SubscribedCampaignQuery.Data.invoke(responseReader)
}
