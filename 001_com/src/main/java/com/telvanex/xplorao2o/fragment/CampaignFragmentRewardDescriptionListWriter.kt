/*
 * Writes a list of RewardDescription items into an Apollo list writer, one object per element.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CampaignFragmentRewardDescriptionListWriter : (List<CampaignFragment.RewardDescription?>?, ResponseWriter.ListItemWriter) -> Unit {
    override operator fun invoke(list: List<CampaignFragment.RewardDescription?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element hands writeObject a null marshaller
        // instead.
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
