/*
 * Reads one list element as a nested object and hands its reader to
 * SignUpWithEmailMutationRole1MenuReader, which forwards it to Menu1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole1MenusReader : (ResponseReader.ListItemReader) ->
    SignUpWithEmailMutation.Menu1 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Menu1 =
            reader.readObject { SignUpWithEmailMutationRole1MenuReader.invoke(it) }
}
