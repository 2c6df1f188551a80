/*
 * Writes a list of Content items into an Apollo list writer, one object per element.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CampaignFragmentContentListWriter : (List<CampaignFragment.Content?>?, ResponseWriter.ListItemWriter) -> Unit {
    override operator fun invoke(list: List<CampaignFragment.Content?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element hands writeObject a null marshaller.
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
