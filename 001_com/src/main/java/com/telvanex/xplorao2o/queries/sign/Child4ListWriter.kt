/*
 * Writes each Child4 in list order through its own marshaller; a null list writes no items, and a
 * null element passes a null marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Child4ListWriter : (List<Connect360Mutation.Child4?>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(list: List<Connect360Mutation.Child4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { it: Connect360Mutation.Child4? ->
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
