/*
 * Writes a nullable list of Contact3 into a list item writer, with one writeObject call per
 * element in list order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object MeContactsWriter : Function2<List<SsoMicrosoftMutation.Contact3?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * A null list writes nothing. A null element passes null to writeObject instead of being
   * skipped. The lambda's value shadows the list parameter.
   */
  override operator fun invoke(value: List<SsoMicrosoftMutation.Contact3?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
