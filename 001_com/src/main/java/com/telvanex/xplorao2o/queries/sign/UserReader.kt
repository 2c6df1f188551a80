/*
 * Stateless function object that turns a ResponseReader into a User by delegating to User's
 * reader-based construction.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ObjectPropertyName")
internal object UserReader : Function1<ResponseReader, SsoMicrosoftMutation.User> {
  /**
   * run binds the reader as this, so User.invoke gets the caller's reader itself, not a copy.
   */
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.User
      = reader.run { SsoMicrosoftMutation.User.invoke(this) }
}
