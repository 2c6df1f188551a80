/*
 * Writes a nullable list of Menu into a list writer, one object entry per item, in list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Menu

internal object WriteMenuList : (List<Menu?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<Menu?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no entries.
    if (value != null) {
      for (item in value) {
        // A null item is not skipped: writeObject gets a null marshaller for that slot.
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
