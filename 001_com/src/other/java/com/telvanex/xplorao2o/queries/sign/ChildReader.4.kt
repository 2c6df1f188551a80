/*
 * Function object that maps a ResponseReader to a Child, usable wherever a reader-to-Child lambda
 * is accepted.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object ChildReader : Function1<ResponseReader,
    SsoMicrosoftMutation.Child> {
  /**
   * The run block only rebinds reader as this and passes it on to Child.invoke, which does all of
   * the field reading.
   */
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Child
      = reader.run { SsoMicrosoftMutation.Child.invoke(this) }
}
