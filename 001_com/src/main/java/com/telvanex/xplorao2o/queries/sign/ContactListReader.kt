package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
/**
 * Reads one list element as a nested object and delegates to Contact2's reader, so each element yields
 * a Contact2 parsed like the single-object case.
 */
internal object ContactListReader : Function1<ResponseReader.ListItemReader, SsoMicrosoftMutation.Contact2> {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Contact2
      = listItemReader.readObject<SsoMicrosoftMutation.Contact2> {
    SsoMicrosoftMutation.Contact2.invoke(it)
  }
}
