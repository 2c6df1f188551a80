/*
 * Builds a Role2 from a response reader by passing the reader unchanged to the Role2 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Role2FieldMapper : ResponseFieldMapper<Connect360Mutation.Role2> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Role2 = Connect360Mutation.Role2(responseReader)
}
