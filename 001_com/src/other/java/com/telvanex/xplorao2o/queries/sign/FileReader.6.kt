/*
 * Stateless Function1 that builds a File from a ResponseReader by delegating to File.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object FileReader : Function1<ResponseReader, SsoMicrosoftMutation.File> {
  /**
   * File here is the nested SsoMicrosoftMutation.File, which is named in full on both the return
   * type and the call.
   */
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.File
      = reader.run { SsoMicrosoftMutation.File.invoke(this) }
}
