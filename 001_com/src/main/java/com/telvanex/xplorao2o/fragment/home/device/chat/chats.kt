/*
 * Fetches one batch of chats for a user, serializes the GraphQL data to JSON and builds
 * XPSimpleChat items from it. Deleted entries and ids that isNewMsg rejects are dropped, and the
 * rest go to bindNewChatItemToList.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.chat.ChatsQuery

suspend fun ChatViewModel.chats(fetchNew: Boolean, uid: String, lastMsgId: String?, context: Context) {
    try {
        // fetchNew takes precedence over lastMsgId, and with neither set the plain list is
        // requested.
        val response: Response<ChatsQuery.Data> = when {
            fetchNew -> chatRepository.getNewChatsList(uid)
            lastMsgId != null -> chatRepository.getOlderChatMsgs(uid, lastMsgId)
            else -> chatRepository.getChatsList(uid)
        }

        if (response.hasErrors()) {
            Log.d(TAG, "chatsNew Api Response FAILED ${ErrorUtil.errorCode(response.errors)}")
            // When the errors contain E000004, the context is cast to MainActivity and
            // tokenExpired is called, and any error returns before parsing.
            if (ErrorUtil.hasError(response.errors, "E000004")) {
                (context as MainActivity).tokenExpired("ChatFragment:chats")
            }
            return
        }

        Log.d(TAG, "chatsNew Api Response SUCCESS ")

        val json = response.data?.let { it.serialize() }
        val jsonObject = JsonParser.parseString(json).asJsonObject

        // A missing data, chatsNew or list node yields an empty array instead of failing.
        val chatObj = jsonObject.getAsJsonObject("data")
            ?.getAsJsonObject("chatsNew")
            ?.getAsJsonArray("list") ?: JsonArray()

        val chats = arrayListOf<XPSimpleChat>()

        for (item in chatObj) {
            val itemObj = item.asJsonObject

            // Skip deleted messages
            val dataObj = itemObj.getAsJsonObject("data")
            if (dataObj?.get("delete_flag")?.asInt == 1) continue

            // Add sender flag
            val senderId = itemObj.getAsJsonObject("sender")?.get("id")?.asString ?: ""
            // isRecv is true when the sender id equals watchId, and a missing sender counts as an
            // empty id.
            itemObj.addProperty("isRecv", senderId == watchId)

            val chat = XPSimpleChat(itemObj)

            if (isNewMsg(chat.msgId)) {
                chats.add(chat)
            }
        }

        // An older-page request that yields no new chats sets the flag, even if items came back
        // that were all deleted or already seen.
        if (lastMsgId != null && chats.isEmpty()) {
            // LastMessageId Found
            isLastMessageIdFound = true
            Log.v(TAG, "LastMessageId Found = $lastMsgId")
        }

        bindNewChatItemToList(chats)

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
