/*
 * A function object that turns a response reader into a CampaignTagFragmet through
 * CampaignTagFragmet.invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignFragmentTagFragmentReader : (ResponseReader) -> CampaignTagFragmet {
    override operator fun invoke(reader: ResponseReader): CampaignTagFragmet =
        CampaignTagFragmet.invoke(reader)
}
