/*
 * Exposes Content parsing as a function value over a ResponseReader, handing the reader straight
 * to CampaignFragment.Content's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignContentReader : (ResponseReader) -> CampaignFragment.Content {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.Content =
      CampaignFragment.Content.invoke(reader)
}
