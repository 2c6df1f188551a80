/*
 * Serializes a Contact list through each item's marshaller, keeping list order; a null list writes
 * nothing and a null item hands writeObject null.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Contact

internal object GuardianContactsWriter : Function2<List<Contact?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Contact?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
