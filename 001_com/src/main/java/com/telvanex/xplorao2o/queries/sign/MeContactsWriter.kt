/*
 * Writes each Contact3 from a nullable list to a response list writer, one object entry per
 * element in list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MeContactsWriter : Function2<List<Connect360Mutation.Contact3?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
            list: List<Connect360Mutation.Contact3?>?,
            listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing, and a null element passes a null marshaller to writeObject.
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
