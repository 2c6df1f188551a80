/*
 * Parses one element of a response list as a nested object, then builds
 * CampaignFragment.Description from it through CampaignDescriptionReader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignDescriptionListItemReader : (ResponseReader.ListItemReader) ->
    CampaignFragment.Description {
  /**
   * The lambda's reader shadows the outer parameter and reads only that element's fields.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): CampaignFragment.Description =
      reader.readObject<CampaignFragment.Description> { reader ->
    CampaignDescriptionReader(reader)
  }
}
