/*
 * Function object that turns a ResponseReader into an SsoMicrosoftMutation.Menu by calling that
 * type's invoke inside reader.run.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Turns off the listed compiler and lint warnings for this object only.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object RoleMenuReader : Function1<ResponseReader,
    SsoMicrosoftMutation.Menu> {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Menu
      = reader.run { SsoMicrosoftMutation.Menu.invoke(this) }
}
