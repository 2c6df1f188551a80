/*
 * Writes each Version of a nullable list as one list item, using that element's own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AppVersionListWriter : Function2<List<SignInWithEmailOrPhoneMutation.Version?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(
    list: List<SignInWithEmailOrPhoneMutation.Version?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list makes no calls, while [v1, null] makes two writeObject calls, the second with a
    // null marshaller.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
