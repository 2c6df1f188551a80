/*
 * Serialises the FamilyInfoQuery variables into an Apollo InputFieldWriter. uid, watchId and date
 * are always written, and tz only when it is defined.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  private val query: FamilyInfoQuery,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter): Unit {
    writer.writeString("uid", query.uid)
    writer.writeString("watchId", query.watchId)
    // When tz is not defined, its key is skipped entirely, so the request carries no tz variable.
    if (query.tz.defined) {
      writer.writeString("tz", query.tz.value)
    }
    writer.writeInt("date", query.date)
  }
}
