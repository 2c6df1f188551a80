/*
 * Reads a single Contact2 from a ResponseReader. ContactListReader reaches the same
 * Contact2.invoke for each list element, so single contacts and list elements are parsed by one
 * rule.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object ContactReader : Function1<ResponseReader, SsoMicrosoftMutation.Contact2> {
  /**
   * Returns whatever Contact2.invoke builds and adds no checks here.
   */
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Contact2
      = reader.run { SsoMicrosoftMutation.Contact2.invoke(this) }
}
