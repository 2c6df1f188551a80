/*
 * A reusable function object that turns a response reader into a Contact2 by calling the Contact2
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserContactObjectReader : Function1<ResponseReader, Connect360Mutation.Contact2> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.Contact2 =
    Connect360Mutation.Contact2(reader)
}
