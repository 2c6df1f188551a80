/*
 * Writes a list of Contact1 items into an Apollo list writer, one object per item, using each
 * item's own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object WardContactsWriter : Function2<List<Connect360Mutation.Contact1?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<Connect360Mutation.Contact1?>?, listItemWriter: ListItemWriter) {
        list?.forEach {
            // A null list writes nothing, and a null element is passed to writeObject as null
            // rather than skipped.
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
