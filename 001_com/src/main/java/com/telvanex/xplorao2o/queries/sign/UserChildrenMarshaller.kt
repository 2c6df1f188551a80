/*
 * Writes Child lists back into a response list, one nested object per element, using each Child's
 * own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

object UserChildrenMarshaller : Function2<List<SignInWithEmailOrPhoneMutation.Child?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<SignInWithEmailOrPhoneMutation.Child?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes nothing; a null element passes null to writeObject.
        list?.forEach { child -> listItemWriter.writeObject(child?.marshaller()) }
    }

}
