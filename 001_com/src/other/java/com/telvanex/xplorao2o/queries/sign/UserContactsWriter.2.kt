/*
 * Writes a list of SsoMicrosoftMutation.Contact2 values item by item, using each item's own
 * marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UserContactsWriter : Function2<List<SsoMicrosoftMutation.Contact2?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<SsoMicrosoftMutation.Contact2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null item passes null to writeObject rather than being
        // skipped.
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
