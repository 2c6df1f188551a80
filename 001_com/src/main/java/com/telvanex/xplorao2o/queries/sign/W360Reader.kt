/*
 * Converts a ResponseReader into a W360 through a plain Function1 object that keeps no state of
 * its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object W360Reader : Function1<ResponseReader,
    SsoMicrosoftMutation.W360> {
  /**
   * All reading happens in W360.invoke, and this object adds no field handling, so parsing changes
   * belong there.
   */
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.W360
      = reader.run { SsoMicrosoftMutation.W360.invoke(this) }
}
