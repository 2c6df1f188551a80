/*
 * Writes each Child4 in a list through the list item writer by handing writeObject that element's
 * marshaller, keeping list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object ChildListMarshaller : Lambda<Unit>(2),
    (List<SsoMicrosoftMutation.Child4?>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<SsoMicrosoftMutation.Child4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element hands writeObject a null marshaller.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
