/*
 * Writes each static card of a nullable list to an Apollo list item writer.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataMarshaller :
    Function2<List<StaticCardQuery.StaticCard?>?, ResponseWriter.ListItemWriter, Unit> {
    /**
     * A null list writes nothing, and a null item passes null to writeObject.
     */
    override fun invoke(
        data: List<StaticCardQuery.StaticCard?>?,
        writer: ResponseWriter.ListItemWriter
    ) =
        data
            ?.forEach { writer.writeObject(it?.marshaller()) }
            .run {}
}
