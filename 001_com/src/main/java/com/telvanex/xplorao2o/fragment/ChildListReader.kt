/*
 * Reads one list item as a UserFragment.Child, passing the item's object reader on to ChildReader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildListReader : Function1<ResponseReader.ListItemReader, UserFragment.Child> {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<UserFragment.Child> { objectReader ->
    ChildReader(objectReader)
  }
}
