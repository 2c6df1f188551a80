/*
 * Apollo ResponseFieldMapper for File6: map hands the response reader to File6.invoke and returns
 * the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File6Mapper : ResponseFieldMapper<Connect360Mutation.File6> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.File6 {
        return Connect360Mutation.File6.invoke(responseReader)
    }
}
