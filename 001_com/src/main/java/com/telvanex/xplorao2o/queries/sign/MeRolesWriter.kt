/*
 * Writes each Role3 of a list as an object entry through its marshaller, and writes nothing for a
 * null list.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MeRolesWriter : Function2<List<SsoMicrosoftMutation.Role3?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(ts: List<SsoMicrosoftMutation.Role3?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    ts?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
