/*
 * A callable object that turns a ResponseReader into UpdateMyInfoMutation.UpdateMyInfo through
 * that type's invoke factory.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.internal.ResponseReader

internal object UpdateMyInfoDataUpdateMyInfoFunction {
    operator fun invoke(reader: ResponseReader): UpdateMyInfoMutation.UpdateMyInfo {
        return UpdateMyInfoMutation.UpdateMyInfo.invoke(reader)
    }
}
