/*
 * Reads each list element as a nested object and hands that object's reader to MeContactReader to
 * build a Contact3.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeContactListItemReader : Function1<ResponseReader.ListItemReader,
    SsoMicrosoftMutation.Contact3> {
  public override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Contact3 =
      listItemReader.readObject(MeContactReader)
}
