/*
 * Exposes CardMov parsing as a function value over a ResponseReader, handing the reader straight
 * to CampaignFragment.CardMov's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignCardMovReader : (ResponseReader) -> CampaignFragment.CardMov {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.CardMov =
      CampaignFragment.CardMov.invoke(reader)
}
