/*
 * Builds a sign-up mutation Contact1 from a response reader by calling Contact1's invoke, so
 * Contact1 holds the field layout.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpContactReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.Contact1 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.Contact1 =
            SignUpWithEmailAndPhoneMutation.Contact1.invoke(reader)
}
