/*
 * Apollo ResponseFieldMapper for File5: map hands the response reader to File5.invoke and returns
 * the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File5Mapper : ResponseFieldMapper<Connect360Mutation.File5> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.File5 {
        return Connect360Mutation.File5.invoke(responseReader)
    }
}
