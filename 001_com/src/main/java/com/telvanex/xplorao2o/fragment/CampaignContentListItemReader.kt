/*
 * Parses one element of a response list as a nested object, then builds CampaignFragment.Content
 * from it through CampaignContentReader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignContentListItemReader : (ResponseReader.ListItemReader) ->
    CampaignFragment.Content {
  /**
   * The lambda's reader shadows the outer parameter and reads only that element's fields.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): CampaignFragment.Content =
      reader.readObject<CampaignFragment.Content> { reader ->
    CampaignContentReader(reader)
  }
}
