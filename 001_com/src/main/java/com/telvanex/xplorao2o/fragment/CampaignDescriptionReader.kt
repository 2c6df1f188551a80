/*
 * Exposes Description parsing as a function value over a ResponseReader, handing the reader
 * straight to CampaignFragment.Description's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignDescriptionReader : (ResponseReader) -> CampaignFragment.Description {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.Description =
      CampaignFragment.Description.invoke(reader)
}
