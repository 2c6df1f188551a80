/*
 * Exposes Name parsing as a function value over a ResponseReader, handing the reader straight to
 * CampaignFragment.Name's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignNameReader : (ResponseReader) -> CampaignFragment.Name {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.Name =
      CampaignFragment.Name.invoke(reader)
}
