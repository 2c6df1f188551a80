/*
 * Acts as the response field mapper for Connect360Mutation.Me, turning a response reader's fields
 * into Me by calling Me's invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserProfileMapper : ResponseFieldMapper<Connect360Mutation.Me> {
	override fun map(responseReader: ResponseReader): Connect360Mutation.Me = Connect360Mutation.Me.invoke(responseReader)
}
