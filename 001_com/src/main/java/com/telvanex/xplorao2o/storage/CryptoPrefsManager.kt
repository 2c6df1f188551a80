/*
 * Stores the API token, refresh token, w360 string and password in an encrypted SharedPreferences
 * file, with keys encrypted by AES256-SIV and values by AES256-GCM under a keystore master key.
 * Callers get one shared instance through getInstance and use either the get and set methods or
 * the matching properties, which reach the same preference keys. Each setter writes through apply,
 * which returns before the disk write finishes.
 */
package com.telvanex.xplorao2o.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class CryptoPrefsManager(context: Context) {

    private val prefs: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        prefs = EncryptedSharedPreferences.create(
            PREFERENCE_NAME,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // One editor is kept for the object's lifetime and reused by every setter and by clearAll.
        editor = prefs.edit()
    }

    /** Property forms of the accessors below, as the view models and sign-in screens read and write them. */
    var token: String?
        @JvmName("tokenValue") get() = getToken()
        /**
         * JvmName renames the generated accessors so that they don't clash on the JVM with the
         * explicit getToken and setToken methods below.
         */
        @JvmName("tokenValue") set(value) = setToken(value)
    var refreshToken: String?
        @JvmName("refreshTokenValue") get() = getRefreshToken()
        @JvmName("refreshTokenValue") set(value) = setRefreshToken(value)
    var w360: String?
        @JvmName("w360Value") get() = getW360()
        @JvmName("w360Value") set(value) = setW360(value)
    var password: String
        @JvmName("passwordValue") get() = getPassword()
        @JvmName("passwordValue") set(value) = setPassword(value)

    fun setToken(token: String?) {
        editor.putString("api_token", token)
        editor.apply()
    }

    fun getToken(): String? {
        return prefs.getString("api_token", null)
    }

    fun setRefreshToken(token: String?) {
        editor.putString("refresh_token", token)
        editor.apply()
    }

    fun getRefreshToken(): String? {
        return prefs.getString("refresh_token", null)
    }

    fun setW360(w360: String?) {
        editor.putString("w360", w360)
        editor.apply()
    }

    fun getW360(): String? {
        return prefs.getString("w360", null)
    }

    fun setPassword(password: String) {
        editor.putString("password", password)
        editor.apply()
    }

    fun getPassword(): String {
        // A missing password reads as an empty string, never null.
        return prefs.getString("password", "") ?: ""
    }

    fun clearAll() {
        // Removes every key in this file, tokens and password alike.
        editor.clear().apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "crypto_telvanex_preferences"
        private var instance: CryptoPrefsManager? = null

        fun getInstance(context: Context): CryptoPrefsManager {
            // Checks instance, then locks on the companion and checks again before building, so
            // later calls return the stored object and ignore their context.
            return instance ?: synchronized(this) {
                instance ?: CryptoPrefsManager(context).also { instance = it }
            }
        }
    }
}
