/*
 * Parses a JSON string into a W360 with the project's JSON helper, returning null whenever parsing
 * throws.
 */
package com.telvanex.xplorao2o.ext

import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.W360

object AppDataUtils {
    fun jsonToW360(value: String?): W360? {
        return try {
            JSON.parse(value, W360::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
