/*
 * Writes a list of SsoMicrosoftMutation.Role values item by item, using each item's own
 * marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UserRolesWriter : Function2<List<SsoMicrosoftMutation.Role?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<SsoMicrosoftMutation.Role?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null item passes null to writeObject rather than being
        // skipped.
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
