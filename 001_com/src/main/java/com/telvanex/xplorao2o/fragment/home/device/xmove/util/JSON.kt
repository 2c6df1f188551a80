/*
 * Shares one Gson instance. parse returns null for null text and throws on malformed JSON.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON text to objects and back (Gson).
 */
object JSON {
    private val gson = Gson()

    fun <T> parse(json: String?, cls: Class<T>): T? = gson.fromJson(json, cls)

    fun <T> parse(json: String?, type: TypeToken<T>): T? = gson.fromJson(json, type.type)

    fun stringify(obj: Any?): String = gson.toJson(obj)
}
