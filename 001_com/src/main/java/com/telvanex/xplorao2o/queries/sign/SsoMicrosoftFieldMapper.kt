/*
 * Exposes SsoMicrosoft parsing through the library's ResponseFieldMapper interface, so code that
 * expects a mapper object can build an SsoMicrosoft value from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class SsoMicrosoftFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.SsoMicrosoft> {

  /**
   * The class holds no fields, so one instance can map any number of responses;
   * SsoMicrosoft.invoke does all of the parsing.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.SsoMicrosoft = SsoMicrosoftMutation.SsoMicrosoft.invoke(reader)
}
