/*
 * Apollo ResponseFieldMapper for File1: map hands the response reader to File1.invoke and returns
 * the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File1Mapper : ResponseFieldMapper<Connect360Mutation.File1> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.File1 {
        return Connect360Mutation.File1.invoke(responseReader)
    }
}
