/*
 * Function form of UserFragment.Ward.invoke, turning a response reader into a Ward.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildWardReader : Function1<ResponseReader, UserFragment.Ward> {
  override fun invoke(reader: ResponseReader) = UserFragment.Ward.invoke(reader)
}
