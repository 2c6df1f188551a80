/*
 * Serializes a Contact list item by item, in list order, through each element's marshaller into
 * the ListItemWriter.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact

internal object GuardianContactsWriter : Function2<List<Contact?>?, ListItemWriter, Unit> {
  override operator fun invoke(value: List<Contact?>?, listItemWriter: ListItemWriter): Unit {
    // A null list writes nothing; a null element passes null to writeObject.
    value?.forEach { contact ->
      listItemWriter.writeObject(contact?.marshaller())
    }
  }
}
