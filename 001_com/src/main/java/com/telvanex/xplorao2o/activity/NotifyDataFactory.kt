package com.telvanex.xplorao2o.activity

import com.telvanex.xpushapi.core.AppNotifyData

/**
 * Builds an AppNotifyData of a type with its text parameters given as key, value pairs.
 */
object NotifyDataFactory {
    fun create(type: String, vararg keyValues: String): AppNotifyData {
        val data = AppNotifyData(type)
        for (i in 0 until keyValues.size - 1 step 2) {
            data.setParam(keyValues[i], keyValues[i + 1])
        }
        return data
    }
}
