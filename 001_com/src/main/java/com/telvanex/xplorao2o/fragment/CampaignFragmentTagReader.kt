/*
 * Reads one CampaignFragment.Tag from a list element by opening it as an object.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignFragmentTagReader : (ResponseReader.ListItemReader) -> CampaignFragment.Tag {
    /**
     * The lambda's reader is the nested object reader from readObject, not the outer list item
     * reader.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): CampaignFragment.Tag =
        reader.readObject { reader ->
        CampaignFragment.Tag.invoke(reader)
    }
}
