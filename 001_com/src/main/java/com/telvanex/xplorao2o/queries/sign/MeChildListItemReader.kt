/*
 * Reads each list element as a nested object, with MeChildReader building the resulting Child3
 * value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeChildListItemReader : Function1<ResponseReader.ListItemReader,
    SsoMicrosoftMutation.Child3> {
  public override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Child3 =
      listItemReader.readObject(MeChildReader)
}
