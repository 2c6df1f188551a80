/*
 * Apollo ResponseFieldMapper for File2: map hands the response reader to File2.invoke and returns
 * the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File2Mapper : ResponseFieldMapper<Connect360Mutation.File2> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.File2 {
        return Connect360Mutation.File2.invoke(responseReader)
    }
}
