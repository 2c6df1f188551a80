/*
 * Function form of UserFragment.Child.invoke, which ChildListReader calls for each list item.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildReader : Function1<ResponseReader, UserFragment.Child> {
  override fun invoke(reader: ResponseReader) = UserFragment.Child.invoke(reader)
}
