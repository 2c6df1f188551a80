/*
 * Exposes CampaignCategoryFragment parsing as a function value for a Category's fragments,
 * delegating to CampaignCategoryFragment's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryFragmentsCampaignCategoryReader : (ResponseReader) -> CampaignCategoryFragment {
  override operator fun invoke(reader: ResponseReader): CampaignCategoryFragment =
      CampaignCategoryFragment.invoke(reader)
}
