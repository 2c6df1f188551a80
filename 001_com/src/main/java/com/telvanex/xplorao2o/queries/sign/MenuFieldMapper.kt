/*
 * Builds a Menu from a response reader by passing the reader unchanged to the Menu constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MenuFieldMapper : ResponseFieldMapper<Connect360Mutation.Menu> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Menu = Connect360Mutation.Menu(responseReader)
}
