/*
 * Turns an Apollo ResponseReader into a Thumbnail1 by passing it to that type's invoke factory,
 * which does all field parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Thumbnail1

class Thumbnail1Mapper : ResponseFieldMapper<Thumbnail1> {
    override fun map(responseReader: ResponseReader): Thumbnail1 = Thumbnail1.invoke(responseReader)
}
