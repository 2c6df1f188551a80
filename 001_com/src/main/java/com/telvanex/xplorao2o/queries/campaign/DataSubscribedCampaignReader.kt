/*
 * Reads one list entry as an object and builds a SubscribedCampaign from the nested reader that
 * readObject supplies.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSubscribedCampaignReader : (ResponseReader.ListItemReader) ->
    SubscribedCampaignQuery.SubscribedCampaign {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject {
      SubscribedCampaignQuery.SubscribedCampaign.invoke(it) }
}
