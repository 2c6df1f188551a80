/*
 * Builds a Role4 from a response reader by passing the reader unchanged to the Role4 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Role4FieldMapper : ResponseFieldMapper<Connect360Mutation.Role4> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Role4 = Connect360Mutation.Role4(responseReader)
}
