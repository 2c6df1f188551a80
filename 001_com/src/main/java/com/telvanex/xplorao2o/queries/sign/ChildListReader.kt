package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
/**
 * Reads one list element as a nested object and delegates its fields to Child's own reader, so
 * element parsing matches the single-object case exactly.
 */
internal object ChildListReader : Function1<ResponseReader.ListItemReader, SsoMicrosoftMutation.Child> {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Child
      = listItemReader.readObject<SsoMicrosoftMutation.Child> {
    SsoMicrosoftMutation.Child.invoke(it)
  }
}
