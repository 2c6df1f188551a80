/*
 * Writes a list of Menu entries to a list item writer in list order through each element's
 * marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RoleMenusWriter : (List<SignUpWithEmailAndPhoneMutation.Menu?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<SignUpWithEmailAndPhoneMutation.Menu?>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element passes a null marshaller.
        list?.forEach { value ->
            writer.writeObject(value?.marshaller())
        }
    }
}
