/*
 * Handles the result of the IssueCodeByVoiceCall mutation for a ResetVerifyFragment, in the same
 * order as the plain call callback. With no MainActivity attached, nothing happens. Otherwise
 * finishRequest runs, and the result is logged under the issueCodeByCall_signup event name. Errors
 * go to LogHelper.postToUiThread with code 15. Success posts the countdown and a call-initiated
 * toast to the UI thread. Exceptions are logged, and finishRequest is called before the activity
 * displays them.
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
import com.telvanex.xplorao2o.queries.sign.IssueCodeByVoiceCallMutation

class IssueCodeByVoiceCallCallback(private val resetFragment: ResetVerifyFragment) : ApolloCall.Callback<IssueCodeByVoiceCallMutation.Data>() {
    override fun onResponse(response: Response<IssueCodeByVoiceCallMutation.Data>) {
        // The safe cast makes a detached fragment end the callback here, before finishRequest.
        val activity: MainActivity = resetFragment.activity as MainActivity? ?: return
        resetFragment.finishRequest()
        resetFragment.Log.v(ResetVerifyFragment.TAG, "issueToken:onResponse:data=${response.data}")
        if (response.hasErrors()) {
            AppLogger.logFailureEvent(activity, "issueCodeByCall_signup", response.errors)
            LogHelper.postToUiThread(activity, response, 15)
        } else {
            AppLogger.logSuccessEvent(activity, "issueCodeByCall_signup")
            // The toast and countdown change views, so they are handed to the UI thread.
            activity.runOnUiThread { showVoiceCallInitiatedToast(resetFragment) }
        }
    }

    override fun onFailure(e: ApolloException) {
        val activity: MainActivity = resetFragment.activity as MainActivity? ?: return
        AppLogger.logExceptionEvent(activity, "issueCodeByCall_signup", e)
        resetFragment.finishRequest()
        activity.displayApolloException(e)
    }

    companion object {
        /**
         * Only response.errors is used, so any Response type can be passed.
         */
        fun showVoiceCallErrorMessage(response: Response<*>, activity: MainActivity) {
            ErrorUtil.displayErrorMessage(activity, response.errors)
        }

        fun showVoiceCallInitiatedToast(fragment: ResetVerifyFragment) {
            // Starting the countdown before the toast means each successful voice call resets the
            // timer.
            fragment.startCountDown()
            fragment.getString(R.string.call_initiated_you_will_receive_a_call).let {
                ChatUtills.showCustomToast(it, fragment.activity)
            }
        }
    }

}
