/*
 * Converts byte arrays to Base64 text, either as a plain string or wrapped in a Gson JsonPrimitive
 * for JSON output.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.utils

import android.util.Base64
import android.util.Log

import com.google.android.gms.common.util.Base64Utils
import com.google.gson.JsonPrimitive

object ChatExtraUtils {

    fun byteToBase64(bytes:ByteArray): String {
        return Base64Utils.encode(bytes)
    }

    fun jsonelement(src: ByteArray): JsonPrimitive {
        Log.d("Final", "jsonelement: "+JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP)))
        // NO_WRAP keeps the encoded value on one line, with no line breaks.
        return JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP))
    }
}
