/*
 * Reads one list element as a nested object: readObject supplies that element's reader, and
 * Contacter3RolesItemReader builds the Role4 from it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contacter3RolesListReader : (ResponseReader.ListItemReader) -> SignUpWithEmailMutation.Role4 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Role4 = reader.readObject<SignUpWithEmailMutation.Role4> {
        Contacter3RolesItemReader.invoke(it)
    }
}
