/*
 * A reusable function object that turns a response reader into a Child by calling the Child
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserChildObjectReader : Function1<ResponseReader, Connect360Mutation.Child> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.Child =
    Connect360Mutation.Child(reader)
}
