/*
 * Maps a ResponseReader to a Role through ResponseFieldMapper, with Role.invoke doing all of the
 * field reading.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class RoleFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Role> {

  /**
   * This mapper serves the plain Role type, which is separate from the numbered Role1 to Role4
   * types mapped beside it.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.Role = SsoMicrosoftMutation.Role.invoke(reader)
}
