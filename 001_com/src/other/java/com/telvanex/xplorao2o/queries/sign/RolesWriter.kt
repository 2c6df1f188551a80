/*
 * Writes a list of Role3 values through a list item writer, one object per entry, using that
 * entry's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RolesWriter : (List<SignUpWithEmailMutation.Role3?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(roles: List<SignUpWithEmailMutation.Role3?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null entry reaches writeObject as a null marshaller.
        roles?.forEach { role ->
            listItemWriter.writeObject(role?.marshaller())
        }
    }
}
