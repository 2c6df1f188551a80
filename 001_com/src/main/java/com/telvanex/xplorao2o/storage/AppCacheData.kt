/*
 * Holds one shared, injected set of in-memory flags, strings, a map and a banner model that other
 * code reads and sets. Nothing here is persisted, so each value starts from its default on every
 * launch. bannerData stays null until parsePremiumUpgradeTile succeeds.
 */
package com.telvanex.xplorao2o.storage

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.AppTileData
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppCacheData @Inject constructor() {

    var showPlayStoreReview: Boolean = false

    var signupOtpCallRedirect: Boolean = false

    var receiveCodeViaCallForgotPassword: Boolean = false

    var pull_tooltip: Boolean = false

    var pull_layout: Boolean = false

    var showEmailMissingPopup: Boolean = false

    var xgo2ShowMp3: Boolean = false

    var x6ShowMp3: Boolean = false

    var chat_bot_help: Boolean = true

    var showRoamingMessage: Boolean = false

    var tempSmsPhoneCode: Boolean = false

    var tempSmsPhoneCodePopup: Boolean = false

    var tempSmsPhoneCodeStr: String = ""

    var tempSmsPhoneCodePopupString: String = ""

    var receiveCodeViaCall: Boolean = false

    var hideRequestGuardianCard: Boolean = false

    val watchCreateData = HashMap<String, Long>()

    var isAppTileDialogShown = false

    var bannerData: AppTileData? = null

    fun parsePremiumUpgradeTile() {
        try {
            val appTileRaw = FirebaseRemoteConfig.getInstance().getString("banner_data")
            // On any remote config or parse failure the exception is printed and bannerData keeps
            // its previous value, which is null on a first call.
            bannerData = JSON.parse(appTileRaw, AppTileData::class.java)
        } catch (e: Exception) {
            println("FirebaseRemoteRepository.getAppTileData Exception $e")
            e.printStackTrace()
        }
    }
}
