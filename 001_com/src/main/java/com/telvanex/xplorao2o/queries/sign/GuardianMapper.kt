/*
 * Apollo ResponseFieldMapper for Guardian: map hands the response reader to Guardian.invoke and
 * returns the object that call builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GuardianMapper : ResponseFieldMapper<Connect360Mutation.Guardian> {

    override fun map(responseReader: ResponseReader): Connect360Mutation.Guardian {
        return Connect360Mutation.Guardian.invoke(responseReader)
    }
}
