package com.telvanex.xplorao2o.ext

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.toJson

/** Apollo's Operation.Data.toJson under the Java facade name (OperationDataJsonSerializer.serialize) the callers use. */
object OperationDataJsonSerializer {
    fun serialize(data: Operation.Data): String = data.toJson()
    @JvmName("serializeData")
    fun Operation.Data.serialize(): String = toJson()
}
