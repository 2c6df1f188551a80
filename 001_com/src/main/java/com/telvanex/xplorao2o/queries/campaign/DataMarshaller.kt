/*
 * Writes a nullable list of SubscribedCampaign entries into an Apollo list writer.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataMarshaller : (List<SubscribedCampaignQuery.SubscribedCampaign?>?, ResponseWriter.ListItemWriter) ->
    Unit {
    override fun invoke(list: List<SubscribedCampaignQuery.SubscribedCampaign?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        if (list != null) {
            for (item in list) {
                // Null items stay null, so [a, null] writes a's marshaller, then null.
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }
}
