/*
 * Function object that builds a File5 from an Apollo response reader by passing that reader to the
 * File5 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.File5

object FileReader : Function1<ResponseReader, File5> {
    override fun invoke(responseReader: ResponseReader): File5 = File5(responseReader)
}
