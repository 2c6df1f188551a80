package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Contact's reader to list elements, so each item of a contacts array is read as a
 * nested object.
 */
internal object GuardianContactListItemReader : Function1<ResponseReader.ListItemReader,
    SsoMicrosoftMutation.Contact> {
  public override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Contact =
      listItemReader.readObject { SsoMicrosoftMutation.Contact(it) }
}
