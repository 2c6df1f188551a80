/*
 * Serialises each Child3 of a list into an Apollo list writer, one object per element, through the
 * element's own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Child3

import kotlin.Unit

object ChildListWriter : Function2<List<Child3?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Child3?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element hands writeObject a null marshaller.
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
