/*
 * Adapts Menu parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to Menu.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Menu

class MenuFieldMapper : ResponseFieldMapper<Menu> {
  override fun map(reader: ResponseReader): Menu = Menu.invoke(reader)
}
