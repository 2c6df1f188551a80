/*
 * Turns one chat message JSON object into a model whose viewType picks a display layout code from
 * the companion constants. The JSON constructor reads the scalar keys and takes senderId and
 * receiverId from the nested sender and receiver objects. It then derives viewType from type and
 * isRecv through getMSGType. Neither constructor reads tempMsgId, fileUri, isPlaying,
 * isVoiceChecked or updateStatus, so they keep their defaults until assigned.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xplorao2o.type.ChatType
import com.telvanex.xpushapi.core.AppBaseItem

class XPSimpleChat : AppBaseItem {

    var id: String = ""
    var msgId: String = ""
    var tempMsgId: String = ""
    var type: String = ""
    /**
     * UNDEFINED is the fallback layout for unknown types.
     */
    var viewType: Int = UNDEFINED
    var senderId: String = ""
    var receiverId: String = ""
    var data: JsonObject = JsonObject()
    /**
     * The JSON constructor replaces this default with the value read from the isShowTime key.
     */
    var isShowTime: Boolean = true
    var create: Long = 0
    var isRecv: Boolean = false
     var fileUri: String? = null
    var isPlaying: Boolean = false
    var isVoiceChecked: Boolean = false
    var updateStatus : String? = null
    var readFlag: Int = 0
    var deleteFlag : Int = 0

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        msgId = getString("msgId")
        type = getString("type")
        // If either lookup throws, the stack trace is printed and parsing continues. An id already
        // set stays set, and one not reached stays empty.
        try {
            senderId = getJsonObject("sender")?.get("id")?.asString ?: ""
            receiverId = getJsonObject("receiver")?.get("id")?.asString ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        data = getJsonObject("data")
        create = getLong("create")
        isRecv = getBoolean("isRecv")
        isShowTime = getBoolean("isShowTime")
        // Must run after type and isRecv are assigned, because both feed the layout choice.
        viewType = getMSGType(type, isRecv)
        readFlag = getInt("readFlag")
        deleteFlag = getInt("deleteFlag")
    }

    /**
     * Compares type with each ChatType constant's toString. Message kinds split on recv into a
     * RECV or SEND code, event kinds map to one code either way, and anything unmatched stays
     * UNDEFINED. For example, a type equal to ChatType.IMAGE.toString() with recv false gives
     * IMAGE_SEND, which is 7.
     */
    private fun getMSGType(type: String, recv: Boolean): Int {
        var result = UNDEFINED

        if (type == ChatType.UNDEFINED.toString()) {
            result = UNDEFINED
        } else if (type == ChatType.EMOTICON.toString()) {
            result = if (recv) EMOTICON_RECV else EMOTICON_SEND
        } else if (type == ChatType.TEXT.toString()) {
            result = if (recv) TEXT_RECV else TEXT_SEND
        } else if (type == ChatType.IMAGE.toString()) {
            result = if (recv) IMAGE_RECV else IMAGE_SEND
        } else if (type == ChatType.VOICE.toString()) {
            result = if (recv) VOICE_RECV else VOICE_SEND
        } else if (type == ChatType.MP3.toString()) {
            result = if (recv) MP3_RECV else MP3_SEND
        } else if (type == ChatType.CALL_LOG.toString()) {
            result = CALL_LOG
        } else if (type == ChatType.SOS.toString()) {
            result = SOS
        } else if (type == ChatType.LEAVE_SAFE_ZONE.toString()) {
            result = LEAVE_SAFE_ZONE
        } else if (type == ChatType.ARRIVE_SAFE_ZONE.toString()) {
            result = ARRIVE_SAFE_ZONE
        } else if (type == ChatType.LOW_POWER.toString()) {
            result = LOW_POWER
        } else if (type == ChatType.POWER_ON.toString()) {
            result = POWER_ON
        } else if (type == ChatType.POWER_OFF.toString()) {
            result = POWER_OFF
        } else if (type == ChatType.SMS.toString()) {
            result = SMS
        } else if (type == ChatType.SHORT_VIDEO.toString()) {
            result = if (recv) SHORT_VIDEO_RECV else SHORT_VIDEO_SEND
        } else if (type == "DATE_CHANGE") {
            result = DATE_CHANGE
        }

        return result

    }

    /**
     * Reassigns the same values as the field initializers.
     */
    constructor() : super() {
        id = ""
        msgId = ""
        tempMsgId = ""
        type = ""
        viewType = UNDEFINED
        senderId = ""
        receiverId = ""
        data = JsonObject()
        isShowTime = true
    }

    /**
     * Each of the 22 codes is distinct and they run from 1 to 22, so no two layouts share a code.
     */
    companion object {
        const val TEXT_SEND = 5
        const val TEXT_RECV = 4
        const val UNDEFINED = 1
        const val EMOTICON_RECV = 2
        const val EMOTICON_SEND = 3
        const val IMAGE_SEND = 7
        const val IMAGE_RECV = 6
        const val VOICE_RECV = 8
        const val VOICE_SEND = 9
        const val MP3_SEND = 11
        const val MP3_RECV = 10
        const val CALL_LOG = 12
        const val SOS = 13
        const val LEAVE_SAFE_ZONE = 14
        const val ARRIVE_SAFE_ZONE = 15
        const val LOW_POWER = 16
        const val POWER_ON = 17
        const val POWER_OFF = 18
        const val DATE_CHANGE = 19
        const val SHORT_VIDEO_RECV = 20
        const val SHORT_VIDEO_SEND = 21
        const val SMS = 22
    }

    override fun toString(): String {
        return json
    }
}
