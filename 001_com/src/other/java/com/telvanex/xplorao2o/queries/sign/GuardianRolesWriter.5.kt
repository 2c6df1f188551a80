/*
 * Serializes a Role1 list through each item's marshaller, in list order; a null list writes
 * nothing and a null item hands writeObject null.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Role1

internal object GuardianRolesWriter : Function2<List<Role1?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Role1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
