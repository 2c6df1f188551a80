/*
 * Turns a response reader into a campaign ranks object by delegating to that type's own invoke
 * parser.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignRanksReader : (ResponseReader) -> StaticCardQuery.CampaignRanks {
  override fun invoke(reader: ResponseReader): StaticCardQuery.CampaignRanks = StaticCardQuery.CampaignRanks.invoke(reader)
}
