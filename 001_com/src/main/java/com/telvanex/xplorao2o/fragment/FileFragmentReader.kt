/*
 * Function form of FileFragment.invoke, building a FileFragment from the given response reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileFragmentReader : Function1<ResponseReader, FileFragment> {
  override fun invoke(reader: ResponseReader) = FileFragment.invoke(reader)
}
