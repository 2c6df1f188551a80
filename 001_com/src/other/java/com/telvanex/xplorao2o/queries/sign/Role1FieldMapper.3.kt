/*
 * Supplies a ResponseFieldMapper for Role1 that passes each map call to Role1.invoke with the same
 * reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class Role1FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Role1> {

  /**
   * The class has no fields, so one instance can be reused across calls without carrying anything
   * over.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.Role1 = SsoMicrosoftMutation.Role1.invoke(reader)
}
