/*
 * Reads one list element as a nested object and hands its reader to
 * SignUpWithEmailMutationRole2MenuReader, which forwards it to Menu2.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole2MenusReader : (ResponseReader.ListItemReader) ->
    SignUpWithEmailMutation.Menu2 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Menu2 =
            reader.readObject { SignUpWithEmailMutationRole2MenuReader.invoke(it) }
}
