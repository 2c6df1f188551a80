/*
 * Wraps FileFragment parsing as a function object that takes a ResponseReader, for use as a reader
 * lambda.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.FileFragment

internal object ProfileFragmentsFileFragmentReader : (ResponseReader) -> FileFragment {
  override fun invoke(reader: ResponseReader) = FileFragment.invoke(reader)
}
