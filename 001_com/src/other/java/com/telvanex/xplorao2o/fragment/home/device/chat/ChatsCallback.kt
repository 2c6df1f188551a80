/*
 * Handles the reply to a chats query for a ChatFragment. On errors it reports each one and hands
 * an E000004 code to the activity as token expiry. On success it turns each returned chat into an
 * XPSimpleChat and keeps only ids the fragment calls new and not already kept from this reply. For
 * each kept chat it builds a day-change separator when needed and records image, voice and
 * short-video ids. The offset is advanced on the callback thread, while list merging, sorting,
 * media fetching, the adapter refresh and scrolling are posted to the main looper.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.queries.watch.chat.ChatsQuery
import com.telvanex.xplorao2o.type.ChatType
import com.telvanex.xpushapi.common.AppUtil

/**
 * uid is matched against each sender id to set isRecv; isForAddNew chooses prepend versus append
 * and forces a scroll; requestOffset 0 also forces a scroll.
 */
internal class ChatsCallback(private val fragment: ChatFragment, private val uid: String, private val isForAddNew: Boolean, private val requestOffset: Int) : ApolloCall.Callback<ChatsQuery.Data>() {
    override fun onResponse(response: Response<ChatsQuery.Data>) {
        fragment.log.v(fragment.TAG, "chats:onResponse:hasError=" + response.hasErrors())
        try {
            if (response.hasErrors()) {
                // The message is shown only while the fragment is attached, and the cast requires
                // the host to be a MainActivity.
                if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "chats:onResponse:hasError=" + response.hasErrors())
                val errList = response.errors
                if (errList != null) {
                    for (err in errList) {
                        val code = err.customAttributes["code"]
                        val msg = err.message
                        fragment.log.e(fragment.TAG, "chats:onResponse:error:code=$code")
                        fragment.log.e(fragment.TAG, "chats:onResponse:error=$msg")
                        if (code == "E000004") {//token expired
                            if (fragment.activity != null) (fragment.activity as MainActivity).tokenExpired("ChatFragment:chats")
                            // Returning here skips any remaining errors, but the finally block
                            // still calls finishRequest.
                            return
                        }
                    }
                }
            } else {
                fragment.log.v(fragment.TAG, "GOOD JOB! get chats SUCCESS!")
                // The data is serialized to JSON and parsed again; a missing "chats" or "list" key
                // throws, and the catch block turns that into a failure message.
                val dataObj = JsonParser.parseString(response.data?.toJson()).asJsonObject
                fragment.log.v(fragment.TAG, "chats:onResponse:data:obj=$dataObj")
                val data = dataObj["data"]?.asJsonObject ?: JsonObject()
                val list = data["chats"].asJsonObject["list"].asJsonArray
                for (jo in list) {
                    fragment.log.v(fragment.TAG, "jo================================================================================================================================================")
                    fragment.log.v(fragment.TAG, "jo=$jo")
                    fragment.log.v(fragment.TAG, "jo================================================================================================================================================")
                }
                fragment.log.v(fragment.TAG, "chats:onResponse:data:listCount=" + list.size())
                fragment.log.v(fragment.TAG, "chats:onResponse:data:TOTAL_COUNT=" + fragment.mChats.size)
                val imgList = ArrayList<String>()
                val voiceList = ArrayList<String>()
                val videoList = ArrayList<String>()
                val shortVideoList = ArrayList<String>()
                val newChats = ArrayList<XPSimpleChat>()
                val newSeps = ArrayList<XPSimpleChat>()
                // Counts only chats taken into newChats; separators are not counted, so the offset
                // grows by real messages only.
                var accepted = 0
                list.forEachIndexed { i: Int, j: JsonElement ->
                    val cObj = j.asJsonObject
                    val sender = cObj["sender"]?.asJsonObject ?: JsonObject()
                    val senderId = sender["id"].asString ?: ""

                    // isRecv is written into the raw object before XPSimpleChat is built, so it is
                    // part of the object the model receives.
                    val isRecv = senderId == uid
                    cObj.addProperty("isRecv", isRecv)
                    val chat = XPSimpleChat(cObj)

                    val msgId = chat.msgId

                    // A chat is kept only if isNewMsg accepts its id and no chat with the same id
                    // was kept earlier in this reply; if one msgId appears twice in the list, the
                    // second copy falls to the else branch.
                    if (fragment.isNewMsg(msgId) && newChats.none { it.msgId == msgId }) {
                        fragment.log.v(fragment.TAG, "@[$i]=========> NEW MESSAGE")
                        accepted++

                        if (isForAddNew)
                            // Inserting at 0 reverses the server order: a list [A, B, C] yields
                            // [C, B, A]; otherwise the order is kept.
                            newChats.add(0, chat)
                        else
                            newChats.add(chat)

                        val curTm = chat.data["tm"].asLong
                        val curTm2Date = AppUtil.getStringDate(curTm)
                        // The last element has no successor, so no separator follows it; the next
                        // raw element is compared even if it is not new.
                        if (i != list.size() - 1) {
                            val n = i + 1
                            val nTm = list[n]?.asJsonObject?.let { it["data"].asJsonObject["tm"].asLong }
                            if (nTm != null) {
                                val nTm2Date = AppUtil.getStringDate(nTm)
                                // insert a date separator where the day changes to the next message
                                if (curTm2Date != nTm2Date) {
                                    // The separator time is one millisecond after the current chat
                                    // and then truncated to seconds: curTm 5999 gives nTc 6000 and
                                    // tcSec 6, used as id, messageId, create and data.tm.
                                    val nTc = curTm + 1
                                    val tcSec = nTc / 1000L
                                    val obj = JsonObject()
                                    obj.addProperty("id", tcSec.toString())
                                    obj.addProperty("messageId", tcSec.toString())
                                    obj.addProperty("type", "DATE_CHANGE")
                                    obj.addProperty("create", tcSec)
                                    val data = JsonObject()
                                    data.addProperty("tm", tcSec)
                                    obj.add("data", data)
                                    val ch = XPSimpleChat(obj)
                                    newSeps.add(ch)
                                }
                            }
                        }

                        fragment.log.v(fragment.TAG, "chats:onResponse:data:chat.type=" + chat.type)

                        // Only IMAGE, VOICE and SHORT_VIDEO ids are collected; other types fetch
                        // nothing.
                        when (chat.type) {
                            ChatType.IMAGE.toString() -> imgList.add(msgId)
                            ChatType.VOICE.toString() -> voiceList.add(msgId)
                            ChatType.SHORT_VIDEO.toString() -> {
                                fragment.log.v(fragment.TAG, "====================> VIDEO")
                                shortVideoList.add(msgId)
                            }
                        }
                    } else {
                        fragment.log.v(fragment.TAG, "[$i]=========> already exist in list this chat is duplicated")
                    }
                }

                // The offset is updated on the callback thread before the posted list update runs.
                fragment.offset += accepted
                // mChats and the adapter are changed only inside this main-looper post.
                Handler(Looper.getMainLooper()).post {
                    if (isForAddNew)
                        fragment.mChats.addAll(0, newChats)
                    else
                        fragment.mChats.addAll(newChats)
                    // Separators are appended at the end and moved into place only by the sort,
                    // wherever their create value falls among the chats' values.
                    fragment.mChats.addAll(newSeps)
                    if (fragment.mChats.size > 0) {
                        if (fragment.mChats.size > 1)
                            // Sorted newest first by create, whichever side the new batch was
                            // added on.
                            fragment.mChats.sortByDescending { it.create }//sort desc
                        // Media is fetched only when the list is non-empty and at least one media
                        // id was collected.
                        if (imgList.size > 0 || voiceList.size > 0 || videoList.size > 0 || shortVideoList.size > 0) {
                            fragment.fetchData(imgList, voiceList, videoList, shortVideoList, isForAddNew)
                        }
                    }

                    if (fragment.activity != null) {
                        fragment.mAdapter.notifyDataSetChanged()
                        // Scrolls for new messages or for the first page, but not when older pages
                        // are loaded.
                        if (isForAddNew || requestOffset == 0) {
                            fragment.log.v(fragment.TAG, "scroll to bottom isForAddNew=$isForAddNew, requestOffset=$requestOffset")
                            fragment.scrollToBottom()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (fragment.activity != null) (fragment.activity as MainActivity).showFailedMessage(fragment.TAG + "chats:onResponse:exception=" + e.message)
        } finally {
            // Runs on every path, including the token-expiry return and exceptions, and may run
            // before the posted main-thread block has executed.
            fragment.finishRequest()
        }
    }

    /**
     * On transport failure it only logs under a "contacts" tag and ends the request; the user sees
     * no message.
     */
    override fun onFailure(e: ApolloException) {
        fragment.log.e(fragment.TAG, "contacts:failure:" + e.message)
        fragment.finishRequest()
        e.printStackTrace()
    }
}
