/*
 * Wraps each chat operation for a device user as one suspending Apollo GraphQL call. Queries read
 * messages and their media, and mutations send, delete and mark messages read. Every method builds
 * its operation from the uid and any message id or payload, awaits it and hands the raw Response
 * back, so checking data and errors is left to the caller. Sending always goes through
 * SendChatMsgMutation, with ChatType choosing which optional fields are filled. The class holds no
 * state between calls, so its methods can be called in any order.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.telvanex.xplorao2o.handler.JsonService
import com.telvanex.xplorao2o.queries.chat.SendChatMsgMutation
import com.telvanex.xplorao2o.queries.watch.chat.ChatsQuery
import com.telvanex.xplorao2o.queries.watch.chat.DeleteChatMessageMutation
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatImageQuery
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatMp3Query
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatShortVideoCoverQuery
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatShortVideoQuery
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatVoiceQuery
import com.telvanex.xplorao2o.queries.watch.chat.SetReadChatMsgMutation
import com.telvanex.xplorao2o.type.ChatEmoticonType
import com.telvanex.xplorao2o.type.ChatType
import javax.inject.Inject

class ChatRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val retrofitService: JsonService
) {

    suspend fun deleteMsg(
        uid: String,
        msgId: String
    ): Response<DeleteChatMessageMutation.Data> {
        // Suspends until the server replies, and the Response is returned as is even when it
        // carries GraphQL errors instead of data.
        return apolloClient.mutate(DeleteChatMessageMutation(uid, msgId)).await()
    }

    suspend fun fetchChatImage(
        uid: String,
        msgId: String
    ): Response<FetchChatImageQuery.Data> {
        // FetchChatImageQuery takes msgId first and uid last, unlike the other fetch queries, and
        // its middle argument is left absent from the request.
        return apolloClient.query(FetchChatImageQuery(msgId, Input.absent(), uid))
            .await()
    }

    suspend fun fetchChatMp3(uid: String, msgId: String): Response<FetchChatMp3Query.Data> {
        return apolloClient.query(FetchChatMp3Query(uid, msgId)).await()
    }

    suspend fun fetchChatShortVideo(
        uid: String,
        msgId: String
    ): Response<FetchChatShortVideoQuery.Data> {
        return apolloClient.query(FetchChatShortVideoQuery(uid, msgId)).await()
    }

    suspend fun fetchChatShortVideoCover(
        uid: String,
        msgId: String
    ): Response<FetchChatShortVideoCoverQuery.Data> {
        return apolloClient.query(FetchChatShortVideoCoverQuery(uid, msgId)).await()
    }

    suspend fun fetchChatVoice(uid: String, msgId: String): Response<FetchChatVoiceQuery.Data> {
        return apolloClient.query(FetchChatVoiceQuery(uid, msgId)).await()
    }

    suspend fun getChatsList(uid: String): Response<ChatsQuery.Data> {
        // All three list methods build ChatsQuery, and here every argument after uid is left to
        // the query's defaults.
        return apolloClient.query(ChatsQuery(uid)).await()
    }

    suspend fun getNewChatsList(
        uid: String
    ): Response<ChatsQuery.Data> {
        // Sends the fixed values 0 and 10 as the second and third ChatsQuery arguments on every
        // call, and nothing in this method varies them.
        return apolloClient.query(
            ChatsQuery(uid, Input.optional(0), Input.optional(10))
        ).await()
    }

    suspend fun getOlderChatMsgs(uid: String, msgId: String): Response<ChatsQuery.Data> {
        // The second and third arguments are omitted and msgId fills the fourth, so this request
        // is keyed on an existing message rather than on the fixed values that getNewChatsList
        // sends.
        return apolloClient.query(ChatsQuery(uid, Input.absent(), Input.absent(), Input.optional(msgId))).await()
    }

    suspend fun sendChatEmoIcon(
        uid: String,
        chatEmoticonType: ChatEmoticonType
    ): Response<SendChatMsgMutation.Data> {
        // Only the emoticon id, the type and the uid are set, and no text, body or media fields
        // are passed.
        return apolloClient.mutate(
            SendChatMsgMutation(
                emoticonId = Input.optional(chatEmoticonType),
                type = ChatType.EMOTICON,
                uid = uid
            )
        ).await()
    }

    suspend fun sendChatImage(
        uid: String,
        base64: String,
        format: String
    ): Response<SendChatMsgMutation.Data> {
        // The image format string is passed in the format field, not fileName, and the base64
        // payload goes in body.
        return apolloClient.mutate(
            SendChatMsgMutation(
                body = Input.optional(base64),
                format = Input.optional(format),
                type = ChatType.IMAGE,
                uid = uid
            )
        ).await()
    }

    suspend fun sendChatMp3(
        uid: String,
        text: String,
        duration: Int,
        fileName: String
    ): Response<SendChatMsgMutation.Data> {
        // MP3 sends the same fields as voice plus fileName; the payload is passed through body,
        // not text.
        return apolloClient.mutate(
            SendChatMsgMutation(
                body = Input.optional(text),
                duration = Input.optional(duration),
                fileName = Input.optional(fileName),
                type = ChatType.MP3,
                uid = uid
            )
        ).await()
    }

    suspend fun sendChatMsgText(
        uid: String,
        text: String
    ): Response<SendChatMsgMutation.Data> {
        // Text messages use the text field, while the voice, MP3 and image sends put their payload
        // in body.
        return apolloClient.mutate(
            SendChatMsgMutation(
                text = Input.optional(text),
                type = ChatType.TEXT,
                uid = uid
            )
        ).await()
    }

    suspend fun sendChatVoice(
        uid: String,
        text: String,
        duration: Int
    ): Response<SendChatMsgMutation.Data> {
        // duration is forwarded as given, with no unit or range check in this method.
        return apolloClient.mutate(
            SendChatMsgMutation(
                body = Input.optional(text),
                duration = Input.optional(duration),
                type = ChatType.VOICE,
                uid = uid
            )
        ).await()
    }


    suspend fun setReadChatMsg(
        uid: String,
        msgId: String
    ): Response<SetReadChatMsgMutation.Data> {
        // msgId is wrapped as an optional input here, unlike deleteMsg where it is a plain
        // argument.
        return apolloClient.mutate(SetReadChatMsgMutation(uid, Input.optional(msgId))).await()
    }
}
