/*
 * Apollo response mapper for the nested UpdateMyInfo object; map passes the reader straight to
 * UpdateMyInfoMutation.UpdateMyInfo's invoke factory and adds no logic.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateMyInfoMapper : ResponseFieldMapper<UpdateMyInfoMutation.UpdateMyInfo> {
    override fun map(responseReader: ResponseReader): UpdateMyInfoMutation.UpdateMyInfo {
        return UpdateMyInfoMutation.UpdateMyInfo.invoke(responseReader)
    }
}
