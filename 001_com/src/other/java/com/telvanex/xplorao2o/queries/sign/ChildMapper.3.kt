/*
 * Implements Apollo's ResponseFieldMapper for Child; each map call is independent, keeps no state,
 * and simply forwards the reader to Child's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildMapper : ResponseFieldMapper<SsoMicrosoftMutation.Child> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Child {
        return SsoMicrosoftMutation.Child.invoke(responseReader)
    }
}
