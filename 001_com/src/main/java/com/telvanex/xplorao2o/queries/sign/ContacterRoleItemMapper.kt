/*
 * Builds a Role4 by passing a reader that already sits on a role object to Role4.invoke; this
 * mapper adds no list or nested-object step.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object ContacterRoleItemMapper : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Role4> {
  override fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Role4 =
      SignInWithEmailOrPhoneMutation.Role4.invoke(reader)
}
