/*
 * Reads one list element as a nested object and hands its reader to
 * SignUpWithEmailMutationRole4MenuReader, which forwards it to Menu4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole4MenusReader : (ResponseReader.ListItemReader) ->
    SignUpWithEmailMutation.Menu4 {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Menu4 =
            reader.readObject { SignUpWithEmailMutationRole4MenuReader.invoke(it) }
}
