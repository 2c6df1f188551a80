/*
 * Builds a Role1 from a response reader by passing the reader unchanged to the Role1 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Role1FieldMapper : ResponseFieldMapper<Connect360Mutation.Role1> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Role1 = Connect360Mutation.Role1(responseReader)
}
