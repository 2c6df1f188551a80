/*
 * Exposes Category parsing as a function value over a ResponseReader, handing the reader straight
 * to CampaignFragment.Category's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignCategoryReader : (ResponseReader) -> CampaignFragment.Category {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.Category =
      CampaignFragment.Category.invoke(reader)
}
