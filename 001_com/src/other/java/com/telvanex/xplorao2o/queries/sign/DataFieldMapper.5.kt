/*
 * Wraps the SsoMicrosoftMutation.Data factory in Apollo's ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Data> {
    /**
     * Builds no state of its own and passes the whole response reader to Data's invoke, so each
     * call is independent.
     */
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Data {
        return SsoMicrosoftMutation.Data.invoke(responseReader)
    }
}
