/*
 * Tries to refresh the login token, reloading user info on success, or warns and resets a
 * logged-in user on failure.
 */
package com.telvanex.xplorao2o.activity

import com.telvanex.xplorao2o.ext.DialogUtil

internal fun MainActivity.handleTokenExpired() {
    if (isLoginSuccess) {
        if (!isFinishing) {
            DialogUtil.showTokenExpiredDialog(this)
        }
        resetUser()
    }
}

internal suspend fun MainActivity.refreshTokenAndRestore() {
    val errorOccurred = mainViewModel.refreshToken()
    if (errorOccurred) {
        runOnUiThread { handleTokenExpired() }
    } else {
        MainActivity.Log.v("MainViewModel", "TOKEN REFRESHED")
        readMyInformation()
    }
    // Cleared after either outcome, so a later refresh can start.
    isRefreshingToken = false
}
