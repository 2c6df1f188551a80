/*
 * ResponseFieldMapper for Role4 that forwards the reader to Role4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class Role4FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Role4> {

  /**
   * The mapper keeps no state between calls, so its result depends only on what the reader
   * supplies.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.Role4 = SsoMicrosoftMutation.Role4.invoke(reader)
}
