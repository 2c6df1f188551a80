/*
 * Writes a nullable list of Menu items to a list item writer, marshalling each Menu in order with
 * writeObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object RoleMenusWriter : Function2<List<SsoMicrosoftMutation.Menu?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * A null list produces no writes. A null element sends null to writeObject. The inner value
   * shadows the list parameter, which triggers the warning that NAME_SHADOWING silences.
   */
  override operator fun invoke(value: List<SsoMicrosoftMutation.Menu?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
