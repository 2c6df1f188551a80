package com.telvanex.xplorao2o.fragment.sign.password

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.ResetPasswordWithEmailOrPhoneV2Mutation
import com.telvanex.xpushapi.core.AppNotifyData

/**
 * Handles the password reset mutation result; same routing as the code callback but with its own
 * error code and password sync on success.
 */
class VerifyEmailOrPhoneCodeOldCallback(private val fragment: ResetVerifyFragment, private val logTag: String) :
                            ApolloCall.Callback<ResetPasswordWithEmailOrPhoneV2Mutation.Data>() {

    private fun pushPasswordNotify() {
        val data = AppNotifyData()
        data.setParam("id", NewPasswordFragment.TAG)
        fragment.push(data)
    }

    private fun showErrorMessage(response: Response<*>, activity: MainActivity) {
        ErrorUtil.displayErrorMessage(activity, response.errors)
    }

    override fun onFailure(e: ApolloException) {
        // Without an attached activity the method returns before finishRequest, so the request
        // state is left as it was.
        val activity = fragment.activity as MainActivity? ?: return
        AppLogger.logExceptionEvent(activity, logTag, e)

        fragment.finishRequest()
        activity.displayApolloException(e)
        fragment.Log.v(ResetVerifyFragment.TAG,"issueToken:onResponse:data=$e")
    }

    override fun onResponse(response: Response<ResetPasswordWithEmailOrPhoneV2Mutation.Data>) {
        fragment.finishRequest()
        val activity = fragment.activity as MainActivity? ?: return

        fragment.Log.v(ResetVerifyFragment.TAG, "ResetPasswordWithEmailOrPhoneV2:onResponse$response")
        if (response.hasErrors()) { // 실패
            AppLogger.logFailureEvent(activity, logTag, response.errors)
            // E000001 is the only code mapped to the wrong-code prompt here; every other error
            // falls through to the generic path.
            if (response.errors?.firstOrNull { it.customAttributes["code"] == "E000001" } != null) {// 인증코드 불일치 에러 처리
                fragment.wrongVerifyCode()
            } else
                LogHelper.postToUiThread(activity, response, 17)
        } else { // 성공
            AppLogger.logSuccessEvent(activity, logTag)
            // The stored password is replaced only when the remembered login is by phone and the
            // number matches the one just reset, so a different account's saved credentials stay
            // untouched.
            if (fragment.prefsManager.rememberType == "phone" &&
                    fragment.prefsManager.phoneNumber == fragment.viewModel.phoneNumber) {
                fragment.cryptoPrefsManager.password = fragment.viewModel.password
                // Sent after the new password is written so listeners reading the stored password
                // see the updated value.
                activity.postMessage(9903, AppNotifyData("on-password-changed"), 0)
            }
            activity.runOnUiThread { pushPasswordNotify() }
        }
    }
}
