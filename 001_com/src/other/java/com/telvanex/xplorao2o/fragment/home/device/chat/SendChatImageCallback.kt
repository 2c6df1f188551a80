/*
 * Handles the result of the send-chat-image mutation for a ChatFragment. On success it serializes
 * the response data to JSON, reads the sendChatImage string as a message id and passes it to
 * newChatMessage. On GraphQL errors it shows a failure message and logs each error. For code
 * E000004 it calls tokenExpired and stops; otherwise it posts a SendChatImageResponseRunnable to
 * the UI thread. Every path calls finishRequest, including exceptions and transport failures.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.queries.watch.chat.SendChatImageMutation

class SendChatImageCallback(private val fragment: ChatFragment) :
    ApolloCall.Callback<SendChatImageMutation.Data>() {

    override fun onResponse(response: Response<SendChatImageMutation.Data>) {
        fragment.log.v(fragment.TAG, "SendChatImageMutation:onResponse:hasError=" + response.hasErrors())

        try {

            if (!response.hasErrors()) {
                // The code expects the serialized object to hold a "data" member; if it is
                // missing, asJsonObject fails and the catch below runs.
                val json: JsonObject =JsonParser.parseString(response.data?.toJson()).asJsonObject
                val data = json["data"].asJsonObject
                // A missing field gives an empty string, but a JSON null value makes asString
                // throw, which is caught below.
                val sendChatImage = data["sendChatImage"]?.asString ?: ""
                fragment.log.v(fragment.TAG, "SendChatImage:onResponse:data=$json")
                fragment.log.v(fragment.TAG, "SendChatImage:onResponse:json:data=$data")
                fragment.log.v(fragment.TAG, "SendChatImage:onResponse:json:data:sendChatImage=$sendChatImage")
                fragment.log.v(fragment.TAG, "GOOD JOB! chatSendImage SUCCESS!")
                // This is called before newChatMessage, so the request is finished even if
                // handling the new message throws.
                fragment.finishRequest()
                val sendChatEmoticonMsgJson = data["sendChatImage"]
                // Reads the same field again; when it is absent, an empty id is passed to
                // newChatMessage.
                val msgId = if (sendChatEmoticonMsgJson != null)  {
                    sendChatEmoticonMsgJson.asString ?: ""
                }   else  {
                    ""
                }
                fragment.log.v(fragment.TAG, "sendChatEmoticon:msgId=$msgId")
                fragment.newChatMessage(msgId)
            } else {
                fragment.finishRequest()

                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "SendChatImageMutation:onResponse:hasError=" + response.hasErrors())
                }

                // A null error list is treated as empty, so the runnable below still runs.
                for (error in response.errors ?: emptyList()) {
                    val code = error.customAttributes["code"]
                    val message = error.message
                    fragment.log.e(fragment.TAG, "SendChatImage:onResponse:error:code=$code")
                    fragment.log.e(fragment.TAG, "SendChatImage:onResponse:error=$message")
                    // Returning here skips the UI runnable and leaves any later errors unlogged.
                    if("E000004" == code) {
                        if (fragment.activity != null) {
                            (fragment.activity as MainActivity).tokenExpired("ChatFragment:sendChatImage")
                        }
                        return
                    }
                }

                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).runOnUiThread(SendChatImageResponseRunnable(this))
                }
            }
        } catch (e: Exception) {
            // If the exception came after the success path's finishRequest, it is called a second
            // time here.
            fragment.finishRequest()
            e.printStackTrace()
        }

    }

    override fun onFailure(e: ApolloException) {
        // Apollo failures end here: the request is finished, but no message is shown to the user.
        fragment.log.e(fragment.TAG, "SendChatImage:failure:" + e.message)
        fragment.finishRequest()
        e.printStackTrace()
    }
}
