/*
 * Builds a File2 from a response reader by handing the reader to File2's invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardFileReader : Function1<ResponseReader, Connect360Mutation.File2> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.File2 = Connect360Mutation.File2.invoke(
            reader)
}
