/*
 * Writes a list of Child3 values through a list item writer, one object per entry, using that
 * entry's marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ChildrenWriter : (List<SignUpWithEmailMutation.Child3?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(children: List<SignUpWithEmailMutation.Child3?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null entry reaches writeObject as a null marshaller.
        children?.forEach { child ->
            listItemWriter.writeObject(child?.marshaller())
        }
    }
}
