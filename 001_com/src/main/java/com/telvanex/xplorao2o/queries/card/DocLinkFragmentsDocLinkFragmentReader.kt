/*
 * Wraps DocLinkFragment's invoke as a Function1 object, so a ResponseReader can be passed wherever
 * a reader function is expected.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.DocLinkFragment

internal object DocLinkFragmentsDocLinkFragmentReader : Function1<ResponseReader, DocLinkFragment> {
    override fun invoke(reader: ResponseReader): DocLinkFragment = DocLinkFragment.invoke(reader)
}
