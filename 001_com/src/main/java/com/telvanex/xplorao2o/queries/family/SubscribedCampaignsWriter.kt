/*
 * Writes a list of SubscribedCampaign values into an Apollo list item writer, one object per
 * element, each serialised by its own marshaller.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.SubscribedCampaign

internal object SubscribedCampaignsWriter : Function2<List<SubscribedCampaign?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override operator fun invoke(list: List<SubscribedCampaign?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing at all, while a null element still triggers a writeObject call
    // with a null marshaller.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
