/*
 * Function object that builds a SignUpWithEmailAndPhoneMutation.File from a response reader by
 * delegating to File.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.File {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.File {
        return SignUpWithEmailAndPhoneMutation.File.invoke(reader)
    }
}
