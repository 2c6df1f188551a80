/*
 * Reads a UserFragment.Guardian by handing the response reader straight to Guardian.invoke, which
 * does all field reading.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildGuardianReader : Function1<ResponseReader, UserFragment.Guardian> {
  override fun invoke(reader: ResponseReader) = UserFragment.Guardian.invoke(reader)
}
