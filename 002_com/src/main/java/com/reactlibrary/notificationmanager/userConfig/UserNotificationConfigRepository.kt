/*
 * Stores a map of option names to on/off flags as one JSON string in the private "user_prefs"
 * SharedPreferences. It keeps the last map stored or loaded in memory, so reads after the first
 * are served from that cache without parsing.
 */
package com.reactlibrary.notificationmanager.userConfig

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserNotificationConfigRepository(context: Context) {
    private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    private var internalNotificationOption: Map<String, Boolean >? = null

    fun storeUserNotificationConfig(notificationOption: Map<String, Boolean>) {
        val notificationOptionsJson = gson.toJson(notificationOption)
        // apply() writes to disk in the background, but the cache is set on the next line, so a
        // read on this instance sees the new map at once.
        sharedPreferences.edit().putString(NOTIFICATION_OPTION_KEY, notificationOptionsJson).apply()
        internalNotificationOption = notificationOption
    }

    val userNotificationConfig: Map<String, Boolean>? get() {
        if (internalNotificationOption != null) {
            return internalNotificationOption!!
        }

        // A missing key returns null and is not cached, so the next call reads preferences again.
        val notificationOptionsJson = sharedPreferences.getString(NOTIFICATION_OPTION_KEY, null)
        return if (notificationOptionsJson != null) {
            val type = object: TypeToken<Map<String, Boolean>>() {}.type
            val options = gson.fromJson<Map<String, Boolean>>(notificationOptionsJson, type)
            internalNotificationOption = options
            options
        } else {
            null
        }
    }

    private companion object {
        const val NOTIFICATION_OPTION_KEY = "notification_option"
    }
}
