/*
 * Parses a campaign from a response reader by delegating to that type's invoke function.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignReader : (ResponseReader) -> StaticCardQuery.Campaign {
  override fun invoke(reader: ResponseReader): StaticCardQuery.Campaign = StaticCardQuery.Campaign.invoke(reader)
}
