/*
 * Maps a response reader to SignUpWithEmailMutation.Role by delegating to Role's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoleMapper : ResponseFieldMapper<SignUpWithEmailMutation.Role> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Role = SignUpWithEmailMutation.Role.invoke(responseReader)
}
