/*
 * Turns one item of a response list into an SsoMicrosoftMutation.Contact1: readObject reads the
 * item as an object and lets WardContactReader build the value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardContactsListReader : Function1<ResponseReader.ListItemReader, SsoMicrosoftMutation.Contact1> {
    override fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Contact1 = reader.readObject<SsoMicrosoftMutation.Contact1>(WardContactReader)
}
