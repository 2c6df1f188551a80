/*
 * ResponseFieldMapper that parses a SignUpWithEmailAndPhoneMutation.Thumbnail by handing the
 * response reader straight to Thumbnail.invoke, adding no logic of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ThumbnailMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Thumbnail> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Thumbnail {
        return SignUpWithEmailAndPhoneMutation.Thumbnail.invoke(responseReader)
    }
}
