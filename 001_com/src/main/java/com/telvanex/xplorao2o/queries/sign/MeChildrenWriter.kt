/*
 * Writes each Child3 of a list as an object entry built from its marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MeChildrenWriter : Function2<List<SsoMicrosoftMutation.Child3?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(ts: List<SsoMicrosoftMutation.Child3?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, and a null element hands writeObject a null marshaller.
    ts?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
