/*
 * Receives the Apollo result of the short-video fetch for one chat message and turns it into a
 * playable file. On success the response is serialised back to JSON and the base64
 * fetchChatShortVideo string is taken out. That string is written as an MP4 named by msgId, and
 * the fragment moves to the video view with uid, msgId and the result. On GraphQL errors an
 * E000004 code triggers token expiry, and other error messages are shown on the UI thread. The
 * blocking progress is hidden on every path, including exceptions and transport failures.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatShortVideoQuery
import com.telvanex.xpushapi.common.AppUtil

class FetchChatShortVideoCallback(internal val fragment: ChatFragment, private val msgId: String, private val uid: String) : ApolloCall.Callback<FetchChatShortVideoQuery.Data>() {
    override fun onResponse(response: Response<FetchChatShortVideoQuery.Data>) {
        fragment.log.v(fragment.TAG, "fetchChatShortVideo:onResponse:hasError=" + response.hasErrors())
        try {
            // Hidden before branching, so it clears on success and on error alike.
            fragment.showBlockProgress(false)
            if (response.hasErrors()) {
                if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "fetchChatShortVideo:onResponse:hasError=" + response.hasErrors())
                response.errors?.forEach {
                    val code = it.customAttributes["code"]
                    val msg = it.message
                    fragment.log.e(fragment.TAG, "fetchChatShortVideo:onResponse:error:code=" + code)
                    fragment.log.e(fragment.TAG, "fetchChatShortVideo:onResponse:error=" + msg)
                    when {
                        // E000004 hands off to tokenExpired and returns, so any errors after it in
                        // the list are not processed.
                        code == "E000004" -> {
                            // invalid token - refresh
                            if (fragment.activity != null) (fragment.activity as MainActivity).tokenExpired("ChatFragment:fetchChatShortVideo")
                            return
                        }
                        else -> {
                            // Each remaining error message is posted to the UI thread separately,
                            // one display per error.
                            fragment.activity?.runOnUiThread(FetchChatShortVideoMessageRunnable(msg, this))
                        }
                    }
                }
            } else {
                fragment.log.v(fragment.TAG, "GOOD JOB! get chats SUCCESS!")
                val data = response.data
                // The typed data is converted back to JSON and read by key instead of through the
                // generated fields.
                val json = JsonParser.parseString(
                    data?.toJson()
                ).asJsonObject
                fragment.log.v(fragment.TAG, "fetchChatShortVideo:onResponse:data:obj=" + json)
                // A missing data object or field falls back to an empty object and an empty
                // string, so the file write and the move to the video view are still attempted.
                val objData = json.get("data")?.asJsonObject ?: JsonObject()
                fragment.log.v(fragment.TAG, "fetchChatShortVideo:onResponse:data=" + objData)
                val fetchChatShortVideo = objData.get("fetchChatShortVideo")?.asString ?: ""
                fragment.log.v(fragment.TAG, "fetchChatShortVideo=" + fetchChatShortVideo)
                if (fragment.activity != null) {
                    // The file is named by msgId; nothing happens if the fragment has no activity.
                    val result = AppUtil.encodedBase64StringToMP4File(fragment.activity as MainActivity, fetchChatShortVideo, msgId)
                    fragment.moveToChatShortVideoView(uid, msgId, result)
                }
            }
        } catch(e: Exception) {
            // Any exception here, including a failed cast or decode, still clears the progress and
            // reports the message.
            fragment.showBlockProgress(false)
            if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "fetchChatShortVideo:onResponse:hasError= " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Transport failure: the error is logged and reported through MainActivity when attached, and
     * the progress is cleared.
     */
    override fun onFailure(e: ApolloException) {
        fragment.log.e(fragment.TAG, "fetchChatShortVideo:failure:" + e.message)
        if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "fetchChatShortVideo:failure:" + e.message)
        fragment.showBlockProgress(false)
        e.printStackTrace()
    }
}
