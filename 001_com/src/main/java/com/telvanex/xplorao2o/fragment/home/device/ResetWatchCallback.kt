/*
 * Handles the result of the reset-watch GraphQL mutation for a FamilyFragment. A true resetWatch
 * field counts as success: FamilyFragmentRunnable with code 9 is posted to the UI thread and the
 * activity rereads user information. A false or missing field, GraphQL errors or a transport
 * failure end the fragment's pending request, and all but the transport failure also show a
 * failure message. moveProfilePagerBack steps the profile pager back one page.
 */
package com.telvanex.xplorao2o.fragment.home.device

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.queries.watch.ResetWatchMutation

class ResetWatchCallback(private val fragment: FamilyFragment) : ApolloCall.Callback<ResetWatchMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        fragment.finishRequest()
        e.printStackTrace()
        LogHelper.logErrorConcat("resetWatch:failure:", e.message, fragment.log, fragment.TAG)
    }

    override fun onResponse(response: Response<ResetWatchMutation.Data>) {
        fragment.log.v(fragment.TAG, "resetWatch:onResponse:data=" + response.data)
        if (!response.hasErrors()) {
            // reset watch
            val json = JsonParser.parseString(if (response.data != null) response.data!!.toJson() else null).asJsonObject
            LogHelper.logVerboseObject("resetWatch:onResponse:data:obj=", response.data, fragment.log, fragment.TAG)
            val dataObj = json["data"].asJsonObject
            // A missing field stays null through the safe call, so it fails the == true test just
            // as false does.
            val resettedWatch = dataObj["resetWatch"]?.asBoolean
            if (resettedWatch == true) {
                fragment.log.v(fragment.TAG, "resetWatch: success!")
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).runOnUiThread(FamilyFragmentRunnable(fragment, 9))
                    // read information
                    (fragment.activity as MainActivity).readMyInformation()
                }
            } else {
                fragment.log.e(fragment.TAG, "resetWatch: failed!")
                fragment.finishRequest()
                if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "resetWatch: failed!")
            }
        } else {
            fragment.finishRequest()
            // One failure message covers the whole error list and is shown before the loop, which
            // only logs each error's code and message; no code gets special handling here.
            if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "resetWatch:onResponse:data=" + response.data)
            for (err in response.errors.orEmpty()) {
                val code = err.customAttributes["code"]
                val msg = err.message
                fragment.log.v(fragment.TAG, "resetWatch:onResponse:error:code=$code")
                LogHelper.logVerboseConcat("resetWatch:onResponse:error=", msg, fragment.log, fragment.TAG)
            }
        }
    }

    companion object {
        @JvmStatic
        fun moveProfilePagerBack(fragment: FamilyFragment) {
            // Position 3 moves to 2; at position 0 the pager is set to the same page, since none
            // comes before it.
            if (fragment.selectedChildPosition > 0) {
                fragment.binding.profileViewPager.setCurrentItem(fragment.selectedChildPosition - 1)
            } else {
                fragment.binding.profileViewPager.setCurrentItem(fragment.selectedChildPosition)
            }
        }
    }

}
