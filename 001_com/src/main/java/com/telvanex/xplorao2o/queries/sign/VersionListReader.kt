package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Version

// Reads one element of the versions list as an object
internal object VersionListReader : (ResponseReader.ListItemReader) -> Version {
  /**
   * Each list element is a nested object, so it is opened with readObject before VersionReader
   * parses it.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Version = reader.readObject(VersionReader)
}
