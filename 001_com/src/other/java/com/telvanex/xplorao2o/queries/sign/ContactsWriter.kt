/*
 * Writes a list of Contact3 values through a list item writer, one object per entry, using that
 * entry's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContactsWriter : (List<SignUpWithEmailMutation.Contact3?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(contacts: List<SignUpWithEmailMutation.Contact3?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null entry reaches writeObject as a null marshaller.
        contacts?.forEach { contact ->
            listItemWriter.writeObject(contact?.marshaller())
        }
    }
}
