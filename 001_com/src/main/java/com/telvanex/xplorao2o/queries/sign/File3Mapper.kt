/*
 * Apollo ResponseFieldMapper for File3: map hands the response reader to File3.invoke and returns
 * the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File3Mapper : ResponseFieldMapper<Connect360Mutation.File3> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.File3 {
        return Connect360Mutation.File3.invoke(responseReader)
    }
}
