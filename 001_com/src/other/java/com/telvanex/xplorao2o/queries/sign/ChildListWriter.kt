/*
 * Writes each SignUpWithEmailAndPhoneMutation.Child of a list into an Apollo list writer through
 * that element's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ChildListWriter : (List<SignUpWithEmailAndPhoneMutation.Child?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(`value`: List<SignUpWithEmailAndPhoneMutation.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list leaves the writer untouched, and a null element passes a null marshaller to
        // writeObject.
        if (`value` != null) {
            for (item in value) {
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }
}
