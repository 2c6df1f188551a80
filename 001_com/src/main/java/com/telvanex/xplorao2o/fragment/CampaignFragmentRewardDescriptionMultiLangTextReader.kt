/*
 * A function object that reads a MultiLangTextFragment from a response reader by calling
 * MultiLangTextFragment.invoke on it.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignFragmentRewardDescriptionMultiLangTextReader : (ResponseReader) -> MultiLangTextFragment {
    override operator fun invoke(reader: ResponseReader): MultiLangTextFragment =
        MultiLangTextFragment.invoke(reader)
}
