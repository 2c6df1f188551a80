/*
 * Writes a nullable list of Contact1 objects into an Apollo list item writer, one writeObject call
 * per item, using each item's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

object Ward1ContactsListWriter : Function2<List<SignUpWithEmailMutation.Contact1>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<SignUpWithEmailMutation.Contact1>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, while a null item still gets a writeObject call with null in
        // place of a marshaller.
        if (value != null) {
            for (item in value) {
                writer.writeObject(item?.marshaller())
            }
        }
    }
}
