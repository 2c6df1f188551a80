/*
 * Turns one item of a response list into an SsoMicrosoftMutation.Child2: readObject reads the item
 * as an object and lets WardChildReader build the value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardChildrenListReader : Function1<ResponseReader.ListItemReader, SsoMicrosoftMutation.Child2> {
    override fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Child2 = reader.readObject<SsoMicrosoftMutation.Child2>(WardChildReader)
}
