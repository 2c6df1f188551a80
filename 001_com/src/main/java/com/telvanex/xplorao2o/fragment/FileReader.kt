/*
 * Function form of UserFragment.File.invoke, turning a response reader into a File.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileReader : Function1<ResponseReader, UserFragment.File> {
  override fun invoke(reader: ResponseReader) = UserFragment.File.invoke(reader)
}
