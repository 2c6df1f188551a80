/*
 * Handles the result of the IssueCodeByCall mutation for a ResetVerifyFragment. Both outcomes stop
 * silently when the fragment has no MainActivity; otherwise they call finishRequest and log an
 * analytics event under issueCodeByCall_signup. Response errors are passed to
 * LogHelper.postToUiThread with code 14. Success starts the fragment's countdown and shows a toast
 * on the UI thread. A thrown ApolloException is logged and shown through the activity.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.IssueCodeByCallMutation

class IssueCodeByCallCallback(
    private val resetFragment: ResetVerifyFragment,
) : ApolloCall.Callback<IssueCodeByCallMutation.Data>() {

    override fun onResponse(response: Response<IssueCodeByCallMutation.Data>) {
        // A detached fragment yields null, and ?: return then skips finishRequest, logging and all
        // UI work.
        val activity = (resetFragment.activity as MainActivity?) ?: return
        // finishRequest runs before any branch, so it is reached on both the error and success
        // paths.
        resetFragment.finishRequest()
        resetFragment.Log.v(ResetVerifyFragment.TAG, "issueToken:onResponse:data=${response.data}")
        if (response.hasErrors()) {
            AppLogger.logFailureEvent(activity, "issueCodeByCall_signup", response.errors)
            LogHelper.postToUiThread(activity, response, 14)
        } else {
            // displaySuccessMessage
            AppLogger.logSuccessEvent(activity, "issueCodeByCall_signup")
            // startCountDown and the toast touch views, so they are posted to the UI thread
            // instead of running on the callback's thread.
            activity.runOnUiThread { showCallInitiatedToast(resetFragment) }
        }
    }

    override fun onFailure(e: ApolloException) {
        val activity = (resetFragment.activity as MainActivity?) ?: return
        AppLogger.logExceptionEvent(activity, "issueCodeByCall_signup", e)
        resetFragment.finishRequest()
        activity.displayApolloException(e)
    }

    companion object {
        // 调用验证码
        fun showCallInitiatedToast(fragment: ResetVerifyFragment) {
            // The countdown starts before the toast is built, and each success restarts it.
            fragment.startCountDown()
            fragment.getString(R.string.call_initiated_you_will_receive_a_call).let {
                ChatUtills.showCustomToast(it, fragment.activity)
            }
        }

        /**
         * Accepts any Response type, and only its errors list is read.
         */
        fun showCallErrorMessage(response: Response<*>, activity: MainActivity) {
            ErrorUtil.displayErrorMessage(activity, response.errors)
        }
    }
}
