/*
 * Parses a file fragment from a response reader by delegating to the fragment type's invoke
 * function.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.FileFragment

internal object FileFragmentReader : (ResponseReader) -> FileFragment {
  override fun invoke(reader: ResponseReader): FileFragment = FileFragment.invoke(reader)
}
