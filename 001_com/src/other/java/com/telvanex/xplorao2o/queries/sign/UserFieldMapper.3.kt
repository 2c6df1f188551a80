/*
 * ResponseFieldMapper wrapper over User.invoke. UserReader reaches the same function as a
 * Function1, so both paths produce a User the same way.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class UserFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.User> {

  /**
   * map keeps no state and adds no checks of its own.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.User = SsoMicrosoftMutation.User.invoke(reader)
}
