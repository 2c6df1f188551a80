/*
 * Reads each list element as a nested object, with MeRoleReader building the resulting Role3
 * value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeRoleListItemReader : Function1<ResponseReader.ListItemReader,
    SsoMicrosoftMutation.Role3> {
  public override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Role3 =
      listItemReader.readObject(MeRoleReader)
}
