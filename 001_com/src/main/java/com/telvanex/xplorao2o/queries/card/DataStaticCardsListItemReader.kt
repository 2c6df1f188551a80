/*
 * Reads one static card from a list item by handing DataStaticCardReader to the item reader's
 * readObject.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataStaticCardsListItemReader :
    Function1<ResponseReader.ListItemReader, StaticCardQuery.StaticCard> {
    override fun invoke(reader: ResponseReader.ListItemReader): StaticCardQuery.StaticCard =
        reader.readObject(DataStaticCardReader)
}
