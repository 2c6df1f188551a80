/*
 * Apollo ResponseFieldMapper for the mutation's Data type: map hands the response reader to
 * Data.invoke and returns the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Connect360Mutation.Data> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.Data {
        return Connect360Mutation.Data.invoke(responseReader)
    }
}
