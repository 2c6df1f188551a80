/*
 * ResponseFieldMapper for Menu that hands the reader straight to Menu.invoke, so the library's
 * mapper-based APIs can produce Menu values.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class MenuFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Menu> {

  /**
   * The class keeps no state, so separate instances behave alike.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.Menu = SsoMicrosoftMutation.Menu.invoke(reader)
}
