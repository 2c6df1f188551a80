/*
 * Implements Apollo's ResponseFieldMapper for Child4; each map call is independent, keeps no
 * state, and simply forwards the reader to Child4's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child4Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Child4> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Child4 {
        return SsoMicrosoftMutation.Child4.invoke(responseReader)
    }
}
