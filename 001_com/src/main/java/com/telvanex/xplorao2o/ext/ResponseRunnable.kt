package com.telvanex.xplorao2o.ext

import android.app.Activity
import com.apollographql.apollo.api.Response
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil

/**
 * The default error handling of a server response, posted to the UI thread: the errors are shown
 * in a dialog. code names the call that failed (e.g. 14 issue code by call, 23/24 e-mail sign-up).
 */
class ResponseRunnable(private val activity: Activity, private val response: Response<*>, val code: Int) : Runnable {
    override fun run() {
        ErrorUtil.displayErrorMessage(activity, response.errors)
    }
}
