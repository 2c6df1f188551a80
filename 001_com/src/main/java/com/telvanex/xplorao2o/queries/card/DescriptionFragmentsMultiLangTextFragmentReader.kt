/*
 * Wraps the companion invoke of MultiLangTextFragment as a Function1 object, so a ResponseReader
 * can be passed wherever a reader function is expected.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.MultiLangTextFragment

internal object DescriptionFragmentsMultiLangTextFragmentReader : Function1<ResponseReader,
        MultiLangTextFragment> {
    override fun invoke(reader: ResponseReader): MultiLangTextFragment =
        MultiLangTextFragment.Companion.invoke(reader)
}
