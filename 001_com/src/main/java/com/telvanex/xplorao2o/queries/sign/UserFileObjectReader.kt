/*
 * A reusable function object that turns a response reader into a File by calling File.invoke with
 * that reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFileObjectReader : Function1<ResponseReader, Connect360Mutation.File> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.File =
    Connect360Mutation.File.invoke(reader)
}
