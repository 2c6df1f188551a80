/*
 * Builds a User from a response reader by passing the reader unchanged to the User constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserFieldMapper : ResponseFieldMapper<Connect360Mutation.User> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.User = Connect360Mutation.User(responseReader)
}
