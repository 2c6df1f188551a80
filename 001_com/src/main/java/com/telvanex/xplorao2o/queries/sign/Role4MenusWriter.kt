/*
 * Writes a menus list in element order, one writeObject call per Menu using its marshaller; a null
 * list writes nothing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Role4MenusWriter : Function2<List<SignUpWithEmailAndPhoneV2Mutation.Menu?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<SignUpWithEmailAndPhoneV2Mutation.Menu?>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    value?.forEach { menu -> listItemWriter.writeObject(menu?.marshaller()) }
  }
}
