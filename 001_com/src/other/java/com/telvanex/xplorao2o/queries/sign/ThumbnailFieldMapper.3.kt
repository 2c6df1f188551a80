/*
 * Implements ResponseFieldMapper for Thumbnail by passing the reader to Thumbnail.invoke, so
 * mapper-based callers get a Thumbnail without reading any fields themselves.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
class ThumbnailFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Thumbnail> {

  /**
   * The class holds no fields; the returned value comes entirely from Thumbnail.invoke.
   */
  override fun map(reader: ResponseReader): SsoMicrosoftMutation.Thumbnail = SsoMicrosoftMutation.Thumbnail.invoke(reader)
}
