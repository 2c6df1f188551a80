/*
 * An Apollo field mapper that builds StaticCardQuery.CampaignRanks.Fragments by passing the
 * response reader unchanged to its invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CampaignRanksFragmentsCompanionMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        StaticCardQuery.CampaignRanks.Fragments.invoke(responseReader)
}
