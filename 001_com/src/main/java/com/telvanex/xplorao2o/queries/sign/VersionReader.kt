/*
 * Parses a single Version from a ResponseReader by forwarding to Version's invoke;
 * VersionListReader passes this object to readObject for each list item.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Version

internal object VersionReader : (ResponseReader) -> Version {
  override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Version = Version.invoke(reader)
}
