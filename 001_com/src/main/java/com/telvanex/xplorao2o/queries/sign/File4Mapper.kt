/*
 * Apollo ResponseFieldMapper for File4: map hands the response reader to File4.invoke and returns
 * the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File4Mapper : ResponseFieldMapper<Connect360Mutation.File4> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.File4 {
        return Connect360Mutation.File4.invoke(responseReader)
    }
}
