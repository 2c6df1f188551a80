/*
 * Declares the chat operations that callers depend on: loading a device's message history, saving
 * messages, sending four kinds of content and fetching image or audio data. Every method returns
 * its result directly rather than through a callback, so a caller has the value as soon as the
 * call returns.
 */
package com.telvanex.xplorao2o.service

import com.telvanex.kidswatch360.data.api.request.chat.GetAudioRequest
import com.telvanex.kidswatch360.data.api.request.chat.GetChatMessagesRequest
import com.telvanex.kidswatch360.data.api.request.chat.GetImageRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendAudioRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendEmoticonRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendImageRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendTextRequest
import com.telvanex.kidswatch360.data.api.response.chat.GetChatAudioResponse
import com.telvanex.kidswatch360.data.api.response.chat.GetChatImageResponse

interface ChatRepository {
    /**
     * The device ID is passed apart from the request. The returned list has the type that
     * saveMessages accepts, so it can be handed straight to it.
     */
    fun getChatMessages(request: GetChatMessagesRequest, deviceId: String): List<Message>
    fun saveMessages(messages: List<Message>)
    fun sendText(request: SendTextRequest): Message
    fun sendImage(request: SendImageRequest): Message
    fun sendAudio(request: SendAudioRequest): Message
    fun sendEmoticon(request: SendEmoticonRequest): Message
    fun getImage(request: GetImageRequest): GetChatImageResponse
    fun getAudio(request: GetAudioRequest): GetChatAudioResponse
}
