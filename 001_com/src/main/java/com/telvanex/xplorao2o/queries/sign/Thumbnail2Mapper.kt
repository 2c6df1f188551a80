/*
 * Turns an Apollo ResponseReader into a Thumbnail2 by passing it to that type's invoke factory,
 * which does all field parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Thumbnail2

class Thumbnail2Mapper : ResponseFieldMapper<Thumbnail2> {
    override fun map(responseReader: ResponseReader): Thumbnail2 = Thumbnail2.invoke(responseReader)
}
