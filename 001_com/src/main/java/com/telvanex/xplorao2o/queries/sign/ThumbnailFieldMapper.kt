/*
 * Builds a Thumbnail from a response reader by passing the reader unchanged to the Thumbnail
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ThumbnailFieldMapper : ResponseFieldMapper<Connect360Mutation.Thumbnail> {
    override fun map(responseReader: ResponseReader): Connect360Mutation.Thumbnail = Connect360Mutation.Thumbnail(responseReader)
}
