/*
 * Writes each Role4 in a list through the list item writer by passing that element's marshaller to
 * writeObject, in list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object RoleListMarshaller : Lambda<Unit>(2),
    (List<SsoMicrosoftMutation.Role4?>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<SsoMicrosoftMutation.Role4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element passes a null marshaller.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
