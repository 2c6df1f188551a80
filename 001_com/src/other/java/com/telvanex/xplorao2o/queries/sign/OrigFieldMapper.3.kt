/*
 * Adapts Orig's reader-based construction to the ResponseFieldMapper interface, so a mapper object
 * can produce an Orig from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class OrigFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Orig> {

  /**
   * map does no reading of its own; every field comes from Orig.invoke.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.Orig = SsoMicrosoftMutation.Orig.invoke(reader)
}
