/*
 * Turns a ResponseReader into a StaticCardQuery.StaticCard by delegating to that type's invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataStaticCardReader : Function1<ResponseReader, StaticCardQuery.StaticCard> {
    override fun invoke(reader: ResponseReader): StaticCardQuery.StaticCard =
        StaticCardQuery.StaticCard.invoke(reader)
}
