/*
 * Writes a nullable list of Role2 objects into an Apollo list item writer, one writeObject call
 * per item, using each item's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

object Ward1RolesListWriter : Function2<List<SignUpWithEmailMutation.Role2>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<SignUpWithEmailMutation.Role2>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, while a null item still gets a writeObject call with null in
        // place of a marshaller.
        if (value != null) {
            for (item in value) {
                writer.writeObject(item?.marshaller())
            }
        }
    }
}
