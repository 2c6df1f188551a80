/*
 * Gives injected access to the current member's user record, W360 credentials and access token.
 * Each property reads storage afresh on every access rather than caching.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonParser
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.storage.UserDatabase
import javax.inject.Inject

class MemberDB @Inject constructor(
    val appUserData: AppUserData,
    val userDatabase: UserDatabase,
    val cryptoPrefsManager: CryptoPrefsManager
) {

    /**
     * Falls back to an empty XPUser when the database returns null.
     */
    val user: XPUser
        get() = userDatabase.getUserData() ?: XPUser()

    val w360: W360
        get() {
            return W360(JsonParser.parseString(cryptoPrefsManager.getW360()).asJsonObject)
        }

    val accessToken: String? get() = appUserData.accesstoken
}
