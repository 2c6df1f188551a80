/*
 * Wraps Menu.invoke as a stateless function object; ReadMenuItem passes it to readObject to build
 * each nested Menu.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Menu

internal object ReadMenu : (ResponseReader) -> Menu {
  override operator fun invoke(reader: ResponseReader): Menu = Menu.invoke(reader)
}
