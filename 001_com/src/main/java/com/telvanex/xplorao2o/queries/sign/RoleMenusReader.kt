/*
 * Parses each list element as a nested object into a Menu, one call per element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object RoleMenusReader : Function1<ResponseReader.ListItemReader, SsoMicrosoftMutation.Menu> {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Menu
      = listItemReader.readObject<SsoMicrosoftMutation.Menu> {
    // Field parsing goes to RoleMenuReader rather than to Menu.invoke, unlike ContactListReader,
    // which calls Contact2.invoke directly.
    RoleMenuReader.invoke(it)
  }
}
