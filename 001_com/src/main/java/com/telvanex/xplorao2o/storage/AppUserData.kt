/*
 * Keeps the signed-in session in memory as one shared injected instance, so every value resets
 * when the process restarts.
 */
package com.telvanex.xplorao2o.storage

import com.telvanex.xplorao2o.model.W360
import com.telvanex.xplorao2o.model.XPUser
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUserData @Inject constructor() {

    var accesstoken: String? = null

    var recaptchaToken: String? = null

    var xpUser: XPUser? = null

    var w360: W360? = null

    var voipToken: String? = null

    var isLogin = false
}
