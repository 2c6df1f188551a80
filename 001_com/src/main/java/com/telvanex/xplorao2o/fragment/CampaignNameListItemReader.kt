/*
 * Parses one element of a response list as a nested object, then builds CampaignFragment.Name from
 * it through CampaignNameReader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignNameListItemReader : (ResponseReader.ListItemReader) ->
    CampaignFragment.Name {
  /**
   * The lambda's reader shadows the outer parameter and reads only that element.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): CampaignFragment.Name =
      reader.readObject<CampaignFragment.Name> { reader ->
    CampaignNameReader(reader)
  }
}
