/*
 * Exposes Tag parsing as a function value over a ResponseReader, handing the reader straight to
 * CampaignFragment.Tag's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignTagReader : (ResponseReader) -> CampaignFragment.Tag {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.Tag =
      CampaignFragment.Tag.invoke(reader)
}
