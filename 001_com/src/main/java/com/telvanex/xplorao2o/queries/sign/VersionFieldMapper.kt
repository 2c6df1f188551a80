/*
 * Field mapper for SsoMicrosoftMutation's Version object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VersionFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Version> {
    /**
     * Delegates to Version.invoke; the class keeps no state, so each call depends only on
     * responseReader.
     */
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Version {
        return SsoMicrosoftMutation.Version.invoke(responseReader)
    }
}
