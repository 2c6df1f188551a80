/*
 * Function-object form of the same File4.invoke call that File4Mapper makes, for use where a
 * (ResponseReader) -> File4 function is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object File4Reader : (ResponseReader) -> Connect360Mutation.File4 {

    override fun invoke(reader: ResponseReader): Connect360Mutation.File4 {
        return Connect360Mutation.File4.invoke(reader)
    }
}
