/*
 * Apollo response mapper that produces UpdateMyInfoMutation.Data; map delegates to Data.invoke, so
 * all parsing rules live in that factory.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateMyInfoResponseFieldMapper : ResponseFieldMapper<UpdateMyInfoMutation.Data> {
    override fun map(responseReader: ResponseReader): UpdateMyInfoMutation.Data {
        return UpdateMyInfoMutation.Data.invoke(responseReader)
    }
}
