/*
 * Reads one element of a SubscribedCampaign list: readObject opens the nested object and
 * SubscribedCampaignReader turns it into a SubscribedCampaign.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.SubscribedCampaign

internal object SubscribedCampaignListItemReader :
    Function1<ResponseReader.ListItemReader, SubscribedCampaign> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SubscribedCampaign =
      reader.readObject(SubscribedCampaignReader)
}
