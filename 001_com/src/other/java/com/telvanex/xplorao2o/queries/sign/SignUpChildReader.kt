/*
 * Builds a sign-up mutation Child from a reader through Child's invoke; SignUpChildrenItemReader
 * calls it for each list item.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpChildReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.Child {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.Child =
            SignUpWithEmailAndPhoneMutation.Child.invoke(reader)
}
