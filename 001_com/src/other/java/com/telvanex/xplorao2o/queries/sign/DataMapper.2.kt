/*
 * Implements Apollo's ResponseFieldMapper for the mutation's Data by passing the reader straight
 * to Data's invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Connect360Mutation.Data> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Data = Connect360Mutation.Data.invoke(responseReader)
}
