/*
 * Builds a Role from a response reader by passing the reader unchanged to the Role constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoleFieldMapper : ResponseFieldMapper<Connect360Mutation.Role> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Role = Connect360Mutation.Role(responseReader)
}
