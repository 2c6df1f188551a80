/*
 * Serializes a nullable list of Version values into a list item writer, one writeObject call per
 * element in list order, using each element's own marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Version

internal object VersionsWriter : Function2<List<Version?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Version?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, but a null element is not skipped: writeObject is called with
    // null instead of a marshaller.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
