/*
 * Writes a list of Role2 items into an Apollo list item writer, one object per element, using each
 * element's own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

object WardRolesWriter : (List<SignInWithEmailOrPhoneMutation.Role2>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(items: List<SignInWithEmailOrPhoneMutation.Role2>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element passes a null marshaller to writeObject.
        items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
