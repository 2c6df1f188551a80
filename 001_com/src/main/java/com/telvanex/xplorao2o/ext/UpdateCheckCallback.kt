/*
 * Receives the GetAppVersionQuery result started by AppUpdateHelper.checkUpdate and hands it to
 * the UI thread, because handling it may show a dialog. GraphQL errors show the first error's
 * message with no title. Otherwise the version goes to checkAppVersion, and a missing version
 * becomes 0.0.0, which never exceeds the built-in 1.4.0. A transport failure is only printed.
 */
package com.telvanex.xplorao2o.ext

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.queries.mics.GetAppVersionQuery

class UpdateCheckCallback(private val activity: MainActivity) :
    ApolloCall.Callback<GetAppVersionQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        e.printStackTrace()
    }

    override fun onResponse(response: Response<GetAppVersionQuery.Data>) {
        activity.runOnUiThread { handleResponse(response, activity) }
    }

    companion object {
        private fun handleResponse(
            response: Response<GetAppVersionQuery.Data>,
            activity: MainActivity,
        ) {
            if (response.hasErrors()) {
                activity.displayMessage(null, response.errors?.first()?.message)
            } else {
                val serverVersion = response.data?.getAppVersion?.version ?: "0.0.0"
                AppUpdateHelper.checkAppVersion(activity, serverVersion)
            }
        }
    }
}
