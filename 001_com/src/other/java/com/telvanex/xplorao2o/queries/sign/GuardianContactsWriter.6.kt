/*
 * Writes each Contact of a list as an object entry through its marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GuardianContactsWriter : Function2<List<SsoMicrosoftMutation.Contact?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(ts: List<SsoMicrosoftMutation.Contact?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // Nothing is written for a null list, and a null element passes a null marshaller.
    ts?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
