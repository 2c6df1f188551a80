/*
 * Builds one Child2 from a response reader through its invoke factory, and WardChildrenReader
 * applies it to each element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardChildItemReader : Function1<ResponseReader, Connect360Mutation.Child2> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.Child2 = Connect360Mutation.Child2.invoke(reader)
}
