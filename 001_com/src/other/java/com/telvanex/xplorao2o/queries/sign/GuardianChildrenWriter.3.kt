/*
 * Writes a list of Child1 entries to a list item writer in list order, each element through its
 * own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GuardianChildrenWriter : (List<SignUpWithEmailAndPhoneMutation.Child1?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<SignUpWithEmailAndPhoneMutation.Child1?>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element passes a null marshaller to writeObject.
        list?.forEach { value ->
            writer.writeObject(value?.marshaller())
        }
    }
}
