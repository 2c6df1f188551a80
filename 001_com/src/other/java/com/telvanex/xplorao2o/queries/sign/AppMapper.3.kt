/*
 * Implements Apollo's ResponseFieldMapper for App, so response handling can map a ResponseReader
 * to an App; map keeps no state and only calls App's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AppMapper : ResponseFieldMapper<SsoMicrosoftMutation.App> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.App {
        return SsoMicrosoftMutation.App.invoke(responseReader)
    }
}
