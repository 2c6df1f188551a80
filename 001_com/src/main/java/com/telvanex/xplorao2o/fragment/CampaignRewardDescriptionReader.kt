/*
 * Exposes RewardDescription parsing as a function value over a ResponseReader, handing the reader
 * straight to CampaignFragment.RewardDescription's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignRewardDescriptionReader : (ResponseReader) -> CampaignFragment.RewardDescription {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.RewardDescription =
      CampaignFragment.RewardDescription.invoke(reader)
}
