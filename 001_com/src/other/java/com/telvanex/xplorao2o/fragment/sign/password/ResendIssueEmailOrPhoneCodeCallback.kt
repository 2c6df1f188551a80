package com.telvanex.xplorao2o.fragment.sign.password

import com.telvanex.xplorao2o.ext.ResponseRunnable
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation

/**
 * Handles resending the email or phone code; logTag names the analytics event and
 * shouldUsePhoneNumber records which channel was asked for.
 */
class ResendIssueEmailOrPhoneCodeCallback(
    private val resetFragment: ResetVerifyFragment,
    private val logTag: String,
    private val shouldUsePhoneNumber: Boolean
) : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        // Logging happens before the activity check, so failures are logged even after the
        // fragment detaches.
        LogHelper.logVerboseConcat("issueToken:onFailure:exception=", e.message, resetFragment.Log, ResetVerifyFragment.TAG)
        val activity = (resetFragment.activity as MainActivity?) ?: return
        AppLogger.logExceptionEvent(activity, logTag, e)
        resetFragment.finishRequest()
        activity.displayApolloException(e)
    }

    override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
        val activity = (resetFragment.activity as MainActivity?) ?: return
        resetFragment.finishRequest()
        if (response.hasErrors()) {
            resetFragment.Log.e(
                ResetVerifyFragment.TAG,
                "IssueEmailOrPhoneCode:onResponse:error=" + response.errors
            )
            AppLogger.logFailureEvent(activity, logTag, response.errors)
            // The value 22 names this call to the default error handling on the UI thread.
            activity.runOnUiThread(ResponseRunnable(activity, response, 22))
        } else {
            LogHelper.logVerboseObject("IssueEmailOrPhoneCode:onResponse:data=", response.data, resetFragment.Log, ResetVerifyFragment.TAG)
            // The chosen channel is stored only on a response without errors.
            resetFragment.isUserChoosePhone = shouldUsePhoneNumber
            // With null data, nothing after this point runs: no success event, no token update and
            // no UI change.
            response.data?.issueEmailOrPhoneCode?.let {
                AppLogger.logSuccessEvent(activity, logTag)
                // The new token and attempt count replace the old ones, so later verification uses
                // this issued code.
                resetFragment.viewModel.verificationToken = it.token
                resetFragment.viewModel.remainingAttempts = it.remainingAttempts
                activity.runOnUiThread { handleResentCodeSuccess(resetFragment, it, shouldUsePhoneNumber) }
            }
        }
    }

    companion object {
        /**
         * 处理重新发送代码时发生的错误。
         */
        fun handleResendError(
            response: Response<*>,
            fragment: ResetVerifyFragment,
            mainActivity: MainActivity
        ) {
            val errors = response.errors
            // E500038 means the resend limit was reached; a limit dialog is shown instead of the
            // generic error.
            if (errors != null && ErrorUtil.hasError(errors, "E500038")) {
                // 当 "E500038" 错误存在时。
                fragment.showReachedLimitDialog()
            } else {
                // 显示通用错误信息。
                ErrorUtil.displayErrorMessage(mainActivity, response.errors)
            }
        }

        /**
         * 处理重新发送代码时的成功响应。
         */
        fun handleResentCodeSuccess(
            fragment: ResetVerifyFragment,
            code: IssueEmailOrPhoneCodeMutation.IssueEmailOrPhoneCode,
            shouldUsePhoneNumber: Boolean
        ) {
            // The title switches to phone wording only when phone was chosen; it never switches
            // back here.
            if (fragment.isUserChoosePhone) {
                fragment.changeTitleToPhone()
            }

            // 显示成功对话框并开始倒计时。
            fragment.showResentSuccessDialog(code.remainingAttempts, shouldUsePhoneNumber)
            // The countdown restarts after each successful resend so the user must wait before
            // retrying.
            fragment.startCountDown()
        }
    }

}
