package com.telvanex.xplorao2o.fragment.sign.password

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.VerifyEmailOrPhoneCodeMutation
import com.telvanex.xpushapi.core.AppNotifyData

/**
 * Handles the verification-code mutation result for the reset screen; logs under logTag and routes
 * outcomes back to the owning fragment.
 */
class VerifyEmailOrPhoneCodeCallback(private val fragment: ResetVerifyFragment, private val logTag: String) :
                            ApolloCall.Callback<VerifyEmailOrPhoneCodeMutation.Data>() {

    private fun pushVerifiedNotify() {
        val data = AppNotifyData()
        data.setParam("id", AccountVerifiedSuccessFragment.TAG)
        fragment.push(data)
    }

    private fun showErrorMessage(response: Response<*>, activity: MainActivity) {
        ErrorUtil.displayErrorMessage(activity, response.errors)
    }

    override fun onFailure(e: ApolloException) {
        // With no attached activity the failure is neither logged nor shown, and finishRequest is
        // skipped.
        val activity = fragment.activity as MainActivity? ?: return
        AppLogger.logExceptionEvent(activity, logTag, e)

        fragment.finishRequest()
        activity.displayApolloException(e)
        fragment.Log.e(ResetVerifyFragment.TAG, "VerifyEmailOrPhoneCode:onFailure:Exception=$e")
    }

    override fun onResponse(response: Response<VerifyEmailOrPhoneCodeMutation.Data>) {
        fragment.finishRequest()
        // Response is dropped silently once the fragment is detached, but finishRequest above has
        // already run so the progress state is cleared first.
        val activity = fragment.activity as MainActivity? ?: return

        if (response.hasErrors()) { // 실패
            fragment.Log.v(ResetVerifyFragment.TAG, "VerifyEmailOrPhoneCode:onResponse errors " + response.errors)
            AppLogger.logFailureEvent(activity, logTag, response.errors)
            // Only the E500037 error code is treated as a wrong code; any other server error goes
            // to the generic error path.
            if (response.errors?.firstOrNull { it.customAttributes["code"] == "E500037" } != null) {// 인증코드 불일치 에러 처리
                fragment.wrongVerifyCode()
            } else
                LogHelper.postToUiThread(activity, response, 16)
        } else { // 성공
            LogHelper.logVerboseObject("VerifyEmailOrPhoneCode:onResponse data", response.data, fragment.Log, ResetVerifyFragment.TAG)
            AppLogger.logSuccessEvent(activity, logTag)
            // 계정 확인 성공 메시지 화면 표시
            activity.runOnUiThread { pushVerifiedNotify() }
        }
    }
}
