/*
 * Field mapper for SsoMicrosoftMutation's W360 object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class W360FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.W360> {
    /**
     * Delegates to W360.invoke; the class keeps no state, so each call depends only on
     * responseReader.
     */
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.W360 {
        return SsoMicrosoftMutation.W360.invoke(responseReader)
    }
}
