/*
 * Wraps App's reader-based construction in a stateless function object that turns a ResponseReader
 * into an App.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object AppReader : Function1<ResponseReader, SsoMicrosoftMutation.App> {
  /**
   * Inside run, this is the incoming reader itself, so App.invoke receives the caller's reader
   * unchanged.
   */
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.App
      = reader.run { SsoMicrosoftMutation.App.invoke(this) }
}
