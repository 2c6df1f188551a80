/*
 * Writes Role lists back into a response list, one nested object per element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

object UserRolesMarshaller : Function2<List<SignInWithEmailOrPhoneMutation.Role?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<SignInWithEmailOrPhoneMutation.Role?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes nothing; a null element passes null to writeObject.
        list?.forEach { role -> listItemWriter.writeObject(role?.marshaller()) }
    }

}
