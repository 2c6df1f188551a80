/*
 * Wraps the File3 invoke factory as a function that turns an Apollo ResponseReader into a File3.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object Ward1FileReader : Function1<ResponseReader, SignUpWithEmailMutation.File3> {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.File3 = SignUpWithEmailMutation.File3.invoke(reader)
}
