/*
 * Serializes a Role list item by item, in list order, through each element's marshaller into the
 * ListItemWriter.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role

internal object GuardianRolesWriter : Function2<List<Role?>?, ListItemWriter, Unit> {
  override operator fun invoke(value: List<Role?>?, listItemWriter: ListItemWriter): Unit {
    // A null list writes nothing; a null element passes null to writeObject.
    value?.forEach { role ->
      listItemWriter.writeObject(role?.marshaller())
    }
  }
}
