/*
 * Exposes CardProfile parsing as a function value over a ResponseReader, handing the reader
 * straight to CampaignFragment.CardProfile's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignCardProfileReader : (ResponseReader) -> CampaignFragment.CardProfile {
  override operator fun invoke(reader: ResponseReader): CampaignFragment.CardProfile =
      CampaignFragment.CardProfile.invoke(reader)
}
