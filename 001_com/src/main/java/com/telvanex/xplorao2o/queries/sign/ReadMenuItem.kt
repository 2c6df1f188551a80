/*
 * Reads one list element as a nested object and hands that object's reader to ReadMenu, yielding
 * one Menu per element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Menu

internal object ReadMenuItem : (ResponseReader.ListItemReader) -> Menu {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader): Menu = listItemReader.readObject(ReadMenu)
}
