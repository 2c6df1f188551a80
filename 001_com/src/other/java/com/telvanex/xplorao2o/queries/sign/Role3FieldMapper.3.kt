/*
 * Gives Role3 a ResponseFieldMapper whose map forwards the reader to Role3.invoke and returns the
 * result.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class Role3FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Role3> {

  /**
   * Role, Role1, Role2, Role3 and Role4 each have their own mapper of this shape, so changing one
   * type's mapping leaves the others untouched.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.Role3 = SsoMicrosoftMutation.Role3.invoke(reader)
}
