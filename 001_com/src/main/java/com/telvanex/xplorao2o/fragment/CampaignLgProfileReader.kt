/*
 * Exposes LgProfile parsing as a function value over a ResponseReader, handing the reader straight
 * to CampaignFragment.LgProfile's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignLgProfileReader : (ResponseReader) -> CampaignFragment.LgProfile {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.LgProfile =
      CampaignFragment.LgProfile.invoke(reader)
}
