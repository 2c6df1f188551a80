/*
 * Delegates a String property to SharedPreferences, keyed by the given key or by the property name
 * when the key is null; writes use commit(), which blocks until the value is stored.
 */
package no.ixvora.chatsdk.chat.sdk.common.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String?,
    private val defValue: String = ""
) : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // getString is declared as possibly returning null, so defValue is applied a second time
        // here.
        return sharedPreferences.getString(key ?: property.name, defValue) ?: defValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key ?: property.name, value)
        editor.commit()
    }
}
