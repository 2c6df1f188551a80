/*
 * An Apollo field mapper that builds StaticCardQuery.Description.Fragments by passing the response
 * reader unchanged to its invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DescriptionFragmentsCompanionMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        StaticCardQuery.Description.Fragments.invoke(responseReader)
}
