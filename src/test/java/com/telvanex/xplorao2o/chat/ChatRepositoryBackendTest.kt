/*
 * Calls ChatRepository directly against the BackendServer from AppDriver.startBackend. The
 * repository is built from NetworkModule's Apollo client and Retrofit, both carrying a real
 * sign-in token. start signs up and signs in through raw GraphQL posts made by open, and stop
 * shuts the server down. chats turns a list response back into JSON and each item into an
 * XPSimpleChat. One test sends and receives text, marks a message read and deletes one. The other
 * sends a picture and a voice note, fetches both back into files, and checks the list's types and
 * durations.
 */
package com.telvanex.xplorao2o.chat

import com.telvanex.xplorao2o.start.AppDriver
import org.robolectric.RuntimeEnvironment
import com.apollographql.apollo.api.toJson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.di.NetworkModule
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatRepository
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.storage.AppUserData
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The chat page's repository (Hilt's Apollo client) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryBackendTest {
    private lateinit var backend: BackendServer
    private lateinit var repository: ChatRepository

    @Before
    fun start() {
        // The backend must be running first, since open posts to its URL.
        backend = AppDriver.startBackend()
        open("mutation { signUpWithEmailAndPhoneV2(emailAddress: \"kim@example.org\", phoneNumber: \"5550100\", countryPhoneCode: \"+1\", name: \"Kim\", password: \"pw\") { id } }")
        // The account exists only after the sign-up above; only the token is taken from the
        // sign-in reply.
        val token = open("mutation { signInWithEmailOrPhone(emailAddress: \"kim@example.org\", password: \"pw\") { token } }")
            .getAsJsonObject("data").getAsJsonObject("signInWithEmailOrPhone").get("token").asString
        val session = AppUserData()
        // The token is on the session before NetworkModule builds both clients from it.
        session.accesstoken = token
        val module = NetworkModule()
        repository = ChatRepository(module.provideApiClient(session), module.provideRetrofit(session))
    }

    @After
    fun stop() {
        backend.stop()
        // Cleared so no server URL setting outlives this test.
        System.clearProperty(AppConfig2.KEY_SERVER_URL)
    }

    /**
     * Posts one GraphQL query as a JSON body to the backend's /api/ path and parses the whole
     * reply; use closes the response once its body is read.
     */
    private fun open(query: String): JsonObject {
        val body = JsonObject().apply { addProperty("query", query) }.toString()
        val request = Request.Builder().url(backend.url() + "/api/").post(body.toRequestBody("application/json".toMediaType())).build()
        GraphQLHandler.makeHttpClient(true) { "" }.newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** The list as the view model reads it: the response serialized, each item an XPSimpleChat. */
    private fun chats(uid: String): List<XPSimpleChat> = runBlocking {
        // Any error response fails here, with the errors as the message, before data!! is
        // dereferenced.
        val response = repository.getChatsList(uid)
        assertFalse(response.errors.toString(), response.hasErrors())
        // The Apollo data is serialized back to JSON and read along data, chatsNew, list.
        JsonParser.parseString(response.data!!.toJson()).asJsonObject["data"].asJsonObject["chatsNew"].asJsonObject["list"]
            .asJsonArray.map { XPSimpleChat(it.asJsonObject) }
    }

    @Test
    fun sentTextIsListedWithTheWatchsReplyThenReadAndDeleted() = runBlocking {
        // The id of the sent message is kept to match it in the list and to delete it later.
        val sent = repository.sendChatMsgText("watch1", "hello").data!!.sendChatMsg!!
        backend.receiveChatFromWatch("watch1", "TEXT", "hi")

        val list = chats("watch1")
        // "hello" was sent before the watch's "hi", yet "hi" comes first, so the list is newest
        // first.
        assertEquals(listOf("hi", "hello"), list.map { it.data["text"].asString })
        assertEquals(sent, list[1].msgId)
        assertEquals("TEXT", list[1].type)
        assertEquals("watch1", list[0].senderId)

        assertEquals(1, repository.setReadChatMsg("watch1", list[0].msgId).data!!.setReadChatMsg)
        // The first flag comes from the list fetched before marking, the second from a fresh
        // fetch; with flags of 0 or 1, a sum of 1 means marking changed it.
        assertEquals(1, list[0].readFlag + chats("watch1")[0].readFlag)

        assertEquals(1, repository.deleteMsg("watch1", sent).data!!.deleteMsg)
        // Deleting the sent message leaves only the watch's reply.
        assertEquals(listOf("hi"), chats("watch1").map { it.data["text"].asString })
    }

    @Test
    fun sentImageAndVoiceAreFetchedBackIntoFiles() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val picture = byteArrayOf(1, 2, 3, 4, 5)
        // NO_WRAP keeps the Base64 string free of line breaks.
        val image = repository.sendChatImage("watch1", android.util.Base64.encodeToString(picture, android.util.Base64.NO_WRAP), "jpg")
            .data!!.sendChatMsg!!
        val recording = File.createTempFile("voice", ".amr").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val voice = repository.sendChatVoice("watch1", ChatFileUtil.fileToBase64(recording), 2).data!!.sendChatMsg!!

        val imageData = repository.fetchChatImage("watch1", image).data!!.fetchChatImage!!
        // The fetched data is written to a file whose path ChatFileUtil returns, and that file
        // holds the five bytes sent.
        assertArrayEquals(picture, File(ChatFileUtil.encodedBase64StringToImageFile(context, imageData, image)).readBytes())
        val voiceData = repository.fetchChatVoice("watch1", voice).data!!.fetchChatVoice!!
        assertArrayEquals(recording.readBytes(), File(ChatFileUtil.encodedBase64StringToVoiceFile(context, voiceData, voice)).readBytes())

        val types = chats("watch1").map { it.type to it.data["duration"]?.asInt }
        // The voice note was sent last so it is listed first with its duration of 2; the image
        // item has no duration, so the safe call yields null.
        assertEquals(listOf("VOICE" to 2, "IMAGE" to null), types)
        // An unknown message id comes back as an error response, not as an exception.
        assertTrue(repository.fetchChatVoice("watch1", "no-such-message").hasErrors())
    }
}
