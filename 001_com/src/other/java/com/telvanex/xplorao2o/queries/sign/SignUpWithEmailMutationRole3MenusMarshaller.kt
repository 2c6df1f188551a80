/*
 * Writes each Menu3 into the list writer through that item's own marshaller; a null list writes
 * nothing, while a null entry passes null to writeObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SignUpWithEmailMutationRole3MenusMarshaller : (List<SignUpWithEmailMutation.Menu3?>?,
    ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<SignUpWithEmailMutation.Menu3?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
    }
}
