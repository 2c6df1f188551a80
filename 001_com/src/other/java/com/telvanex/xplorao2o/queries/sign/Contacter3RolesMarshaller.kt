/*
 * Writes a nullable list of Role4 values through a list writer, one object per element in list
 * order; a null list writes nothing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Contacter3RolesMarshaller : (List<SignUpWithEmailMutation.Role4?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<SignUpWithEmailMutation.Role4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null element still produces one writeObject call, with a null marshaller, so the
        // written list keeps the same length as the input.
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
