/*
 * Stores a Long in SharedPreferences through Kotlin property delegation, keyed by the given key
 * or, when that key is null, by the property's own name.
 */
package no.ixvora.chatsdk.chat.sdk.common.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String?,
    private val defValue: Long = 0,
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return sharedPreferences.getLong(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key ?: property.name, value)
        // apply() saves in the background and returns nothing, so a failed write goes unreported.
        editor.apply()
    }
}
