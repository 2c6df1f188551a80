/*
 * Builds one Contact1 from a response reader through its invoke factory, and WardContactsReader
 * applies it to each element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardContactItemReader : Function1<ResponseReader, Connect360Mutation.Contact1> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.Contact1 = Connect360Mutation.Contact1.invoke(reader)
}
