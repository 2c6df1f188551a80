/*
 * Parses one element of a response list as a nested object, then builds
 * CampaignFragment.RewardDescription from it through CampaignRewardDescriptionReader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignRewardDescriptionListItemReader : (ResponseReader.ListItemReader) ->
    CampaignFragment.RewardDescription {
  /**
   * The lambda's reader shadows the outer parameter and reads only that element's fields.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      CampaignFragment.RewardDescription = reader.readObject<CampaignFragment.RewardDescription> {
    reader ->
    CampaignRewardDescriptionReader(reader)
  }
}
