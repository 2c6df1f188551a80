/*
 * Wraps FileFragment's companion invoke as a Function1 object, so a ResponseReader can be passed
 * wherever a reader function is expected.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.FileFragment

internal object MovFragmentsFileFragmentReader : Function1<ResponseReader, FileFragment> {
    override fun invoke(reader: ResponseReader): FileFragment = FileFragment.Companion.invoke(reader)
}
