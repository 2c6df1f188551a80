/*
 * Field mapper for SsoMicrosoftMutation's Ward object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WardFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Ward> {
    /**
     * Delegates to Ward.invoke; the class keeps no state, so each call depends only on
     * responseReader.
     */
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Ward {
        return SsoMicrosoftMutation.Ward.invoke(responseReader)
    }
}
