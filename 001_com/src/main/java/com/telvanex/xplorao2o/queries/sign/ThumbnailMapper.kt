/*
 * ResponseFieldMapper that parses a SignUpWithEmailAndPhoneV2Mutation.Thumbnail by handing the
 * response reader straight to Thumbnail.invoke, adding no logic of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Thumbnail

class ThumbnailMapper : ResponseFieldMapper<Thumbnail> {
    override fun map(responseReader: ResponseReader): Thumbnail = Thumbnail.invoke(responseReader)
}
