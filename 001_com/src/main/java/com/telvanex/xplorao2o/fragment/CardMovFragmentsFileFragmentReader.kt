/*
 * Exposes FileFragment parsing as a function value for CardMov's fragments, delegating to
 * FileFragment's companion invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardMovFragmentsFileFragmentReader : (ResponseReader) -> FileFragment {
  override operator fun invoke(reader: ResponseReader): FileFragment = FileFragment.invoke(reader)
}
