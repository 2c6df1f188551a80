/*
 * Writes Contact2 lists back into a response list, one nested object per element, using each
 * contact's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

object UserContactsMarshaller : Function2<List<SignInWithEmailOrPhoneMutation.Contact2?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<SignInWithEmailOrPhoneMutation.Contact2?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes nothing; a null element passes null to writeObject.
        list?.forEach { contact -> listItemWriter.writeObject(contact?.marshaller()) }
    }

}
