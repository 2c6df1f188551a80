/*
 * Implements Apollo's ResponseFieldMapper for Contacter, a class-based counterpart of
 * ContacterReader; map keeps no state and forwards the reader to Contacter's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContacterMapper : ResponseFieldMapper<SsoMicrosoftMutation.Contacter> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Contacter {
        return SsoMicrosoftMutation.Contacter.invoke(responseReader)
    }
}
