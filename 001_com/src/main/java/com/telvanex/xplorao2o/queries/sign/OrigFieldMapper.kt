/*
 * Builds an Orig from a response reader by passing the reader unchanged to the Orig constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OrigFieldMapper : ResponseFieldMapper<Connect360Mutation.Orig> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Orig = Connect360Mutation.Orig(responseReader)
}
