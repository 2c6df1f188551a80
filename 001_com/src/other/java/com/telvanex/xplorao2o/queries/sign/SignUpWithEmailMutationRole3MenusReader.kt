/*
 * Reads one list element as a nested object and hands its reader to
 * SignUpWithEmailMutationRole3MenuReader, which forwards it to Menu3.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole3MenusReader : (ResponseReader.ListItemReader) ->
    SignUpWithEmailMutation.Menu3 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Menu3 =
            reader.readObject { SignUpWithEmailMutationRole3MenuReader.invoke(it) }
}
