/*
 * Writes a list of Child values, one nested object per element, through each element's own
 * marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Child

internal object ChildListWriter : Function2<List<Child?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Child?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes nothing, while a null element still calls writeObject, with a null
        // marshaller.
        list?.forEach { listItemValue -> listItemWriter.writeObject(listItemValue?.marshaller()) }
    }
}
