/*
 * Handles the result of the remove-watch GraphQL mutation for a FamilyFragment. A transport
 * failure or GraphQL errors end the fragment's pending request and log. A removeWatch field equal
 * to 1 counts as success: the removed watch's chat history is cleared by uid and
 * FamilyFragmentRunnable with code 8 is posted to the UI thread. showWatchRemovedPopup steps the
 * profile pager back and shows the fragment's removed dialog. Each activity use is guarded by a
 * null check, as the fragment may have no activity when the callback fires.
 */
package com.telvanex.xplorao2o.fragment.home.device

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.queries.watch.RemoveWatchMutation

/**
 * uid is used only to clear that watch's chat history in the activity's chat database.
 */
class RemoveWatchCallback(private val fragment: FamilyFragment, private val uid: String) : ApolloCall.Callback<RemoveWatchMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        fragment.finishRequest()
        e.printStackTrace()
        LogHelper.logErrorConcat("removeWatch:failure:", e.message, fragment.log, fragment.TAG)
    }

    override fun onResponse(response: Response<RemoveWatchMutation.Data>) {
        fragment.log.v(fragment.TAG, "removeWatch:onResponse:data=" + response.data)
        if (!response.hasErrors()) {
            if(fragment.activity != null) (fragment.activity as MainActivity).clearUIObjectsDataList()
            // remove watch
            val json = JsonParser.parseString(if (response.data != null) response.data!!.toJson() else null).asJsonObject
            LogHelper.logVerboseObject("removeWatch:onResponse:data:obj=", response.data, fragment.log, fragment.TAG)
            val dataObj = json["data"].asJsonObject
            // A missing removeWatch field gives null and, like any value other than 1 (say 0),
            // takes the failure branch.
            val removedWatch = dataObj["removeWatch"]?.asInt
            if (removedWatch != null && removedWatch == 1) {
                // clear the chat history of the removed watch
                if (fragment.activity != null) (fragment.activity as MainActivity).xchatDBHelper.clearHistoryByWatch(uid)

                fragment.log.v(fragment.TAG, "removeWatch: success!")
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).clearUIObjectsDataList()
                    (fragment.activity as MainActivity).runOnUiThread(FamilyFragmentRunnable(fragment, 8))
                }
            } else {
                fragment.log.e(fragment.TAG, "removeWatch: failed!")
                fragment.finishRequest()
                if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "removeWatch: failed!")
            }
        } else {
            // finishRequest runs once before the loop, and each error is then handled on its own,
            // so several errors can show several messages.
            fragment.finishRequest()
            for (err in response.errors.orEmpty()) {
                val code = err.customAttributes["code"]
                val msg = err.message
                fragment.log.v(fragment.TAG, "removeWatch:onResponse:error:code=$code")
                LogHelper.logVerboseConcat("removeWatch:onResponse:error=", msg, fragment.log, fragment.TAG)
                // Code E000004 goes to the activity's tokenExpired handling instead of a failure
                // message.
                if (code == "E000004") {
                    if (fragment.activity != null) (fragment.activity as MainActivity).tokenExpired("FamilyFragment:removeWatch")
                } else {
                    if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "removeWatch:onResponse:error:code=" + code)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showWatchRemovedPopup(fragment: FamilyFragment) {
            if (fragment.activity != null) {
                // Position 2 moves to 1; at position 0 the pager reselects the same page, as there
                // is none before it.
                if (fragment.selectedChildPosition > 0) {
                    fragment.binding.profileViewPager.setCurrentItem(fragment.selectedChildPosition - 1)
                } else {
                    fragment.binding.profileViewPager.setCurrentItem(fragment.selectedChildPosition)
                }
                (fragment.activity as MainActivity).readMyInformation()
                (fragment.activity as MainActivity).showBottomPopupDialog(true, fragment.watchRemovedDialog)
            }
        }
    }

}
