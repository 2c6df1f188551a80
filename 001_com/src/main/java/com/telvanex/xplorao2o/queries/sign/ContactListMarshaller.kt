/*
 * Writes each Contact4 in a list through the list item writer by passing that element's marshaller
 * to writeObject, in list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object ContactListMarshaller : Lambda<Unit>(2),
    (List<SsoMicrosoftMutation.Contact4?>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<SsoMicrosoftMutation.Contact4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // When the list is null nothing is written, and a null element yields a null marshaller.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
