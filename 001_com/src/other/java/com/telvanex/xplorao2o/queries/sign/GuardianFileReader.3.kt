/*
 * Builds a File1 from a response reader by calling File1's invoke, so File1 holds the field
 * layout.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianFileReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.File1 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.File1 =
            SignUpWithEmailAndPhoneMutation.File1.invoke(reader)
}
