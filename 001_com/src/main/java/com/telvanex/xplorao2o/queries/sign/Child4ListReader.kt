package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Child4

// Reads one element of the children list as an object
internal object Child4ListReader : (ResponseReader.ListItemReader) -> Child4 {
  /**
   * Each list element is a nested object, so it is opened with readObject before Child4's reader
   * parses it.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Child4 = reader.readObject { Child4(it) }
}
