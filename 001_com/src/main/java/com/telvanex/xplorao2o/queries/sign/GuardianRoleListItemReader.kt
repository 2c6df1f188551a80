/*
 * Reads one element of a list as a nested object and builds a Role1 from that object's reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRoleListItemReader : Function1<ResponseReader.ListItemReader,
    SsoMicrosoftMutation.Role1> {
  public override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Role1 =
      listItemReader.readObject { SsoMicrosoftMutation.Role1(it) }
}
