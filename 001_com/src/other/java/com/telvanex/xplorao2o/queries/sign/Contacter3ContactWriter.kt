/*
 * Writes a list of Contact4 values into an Apollo response list as one object item per element,
 * each through its own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object Contacter3ContactWriter : Lambda<Unit>(2), (List<SignUpWithEmailMutation.Contact4?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<SignUpWithEmailMutation.Contact4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and a null element passes a null marshaller to writeObject.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
