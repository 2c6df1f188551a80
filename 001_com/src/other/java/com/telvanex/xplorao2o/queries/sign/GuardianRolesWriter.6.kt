/*
 * Writes a list of Role1 values as object entries, one per element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GuardianRolesWriter : Function2<List<SsoMicrosoftMutation.Role1?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(ts: List<SsoMicrosoftMutation.Role1?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list produces no entries, and a null element passes a null marshaller to writeObject.
    ts?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
