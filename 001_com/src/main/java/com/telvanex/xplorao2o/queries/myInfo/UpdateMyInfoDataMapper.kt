/*
 * Adapts Apollo's response mapper interface so that a ResponseReader becomes
 * UpdateMyInfoMutation.Data, by delegating to that type's invoke factory.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateMyInfoDataMapper : ResponseFieldMapper<UpdateMyInfoMutation.Data> {
    override fun map(responseReader: ResponseReader): UpdateMyInfoMutation.Data {
        return UpdateMyInfoMutation.Data.invoke(responseReader)
    }
}
