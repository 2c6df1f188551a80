/*
 * Singleton function object that builds a Connect360Mutation.Thumbnail by passing the given
 * response reader straight to Thumbnail.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ThumbnailReader : (ResponseReader) -> Connect360Mutation.Thumbnail {

    override fun invoke(reader: ResponseReader): Connect360Mutation.Thumbnail {
        return Connect360Mutation.Thumbnail.invoke(reader)
    }
}
