/*
 * Apollo ResponseFieldMapper for File: map hands the response reader to File.invoke and returns
 * the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FileMapper : ResponseFieldMapper<Connect360Mutation.File> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.File {
        return Connect360Mutation.File.invoke(responseReader)
    }
}
