/*
 * Keeps one watch's chat history as an in-memory list mirrored in a local database, and hands a
 * copy with day separators inserted to a listener the screen registers. Every send first builds a
 * temporary entry keyed by a millisecond timestamp, stores it and shows it, then calls the
 * repository; on success the entry takes the server id, otherwise it is re-marked "ERROR" or
 * "FAILED". onInit must run first because it sets the listener, watch id and database helper, and
 * fetchChats loads the stored list and copies watchId into uid, which the send and download calls
 * pass to the repository. Incoming messages are de-duplicated by msgId under the view model's lock
 * before being put at the front of the list.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.type.ChatEmoticonType
import com.telvanex.xplorao2o.type.ChatType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ConcurrentModificationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

@HiltViewModel
class ChatViewModel @Inject constructor(internal val chatRepository: ChatRepository) : ViewModel() {
    /**
     * Stays empty until fetchChats copies watchId into it, so a send made before that passes an
     * empty string to the repository.
     */
    internal var uid: String = ""
    /**
     * Starts as an empty string rather than null and is what getLastMsgId returns.
     */
    internal var messageId: String? = ""
    /**
     * Set from MainActivity in onInit and again in fetchChats; because it is lateinit, any use
     * before onInit throws UninitializedPropertyAccessException.
     */
    internal lateinit var dbHelper: XchatDBHelper
    /**
     * Receives every rebuilt list from addDateItemToList and the empty-result signal from
     * bindNewChatItemToList.
     */
    internal lateinit var chatListner: ChatListner

    internal val Log = AppLog.getInstance()
    internal val TAG = "ChatFragment_ChatViewModel"
    /**
     * Used as the receiver id of temporary entries and as the key for every database read and
     * write in this class.
     */
    internal lateinit var watchId:String
    /**
     * New entries go in at index 0 (temporary, incoming and freshly fetched ones), and fetchChats
     * replaces the whole list with what the database holds. Date separators are never stored here;
     * addDateItemToList builds them into a separate list.
     */
    internal var dbChatList: ArrayList<XPSimpleChat> = ArrayList()
    /**
     * Set to true when a send starts and back to false in its finally block, both on the main
     * thread through viewModelScope.
     */
    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * When true, checkAndFetchOlderMessage returns at once without requesting another page.
     */
    internal var isLastMessageIdFound = false

    internal val downloadingMessages: MutableSet<String> = HashSet()


    /**
     * The context must be a MainActivity; any other type makes the cast throw ClassCastException.
     */
    fun onInit(context: Context,watchId: String,chatListner: ChatListner) {
       this.chatListner=chatListner
        this.watchId=watchId
        this.dbHelper = (context as MainActivity).xchatDBHelper

    }
    /**
     * Passes fetchNew = true and no last message id to chats, and needs onInit to have set
     * watchId.
     */
    fun fetchNewChatMessage(context: Context) {
        chats(context,watchId,fetchNew=true)
    }


    /**
     * Takes the same monitor as the synchronized block in newChatMessage; the lock is reentrant,
     * so calling it from inside that block does not deadlock.
     */
    @Synchronized

    fun isNewMsg(msgId: String): Boolean {

        return try {
            // Linear scan by msgId: with ids "A" and "B" in the list, isNewMsg("B") finds an entry
            // and returns false, while isNewMsg("C") returns true. An exception during the scan
            // counts as not found.
            dbChatList.firstOrNull { item -> item.msgId == msgId }==null
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Handles a message that arrives from outside. The check and the insert happen in one locked
     * step, so two deliveries of the same msgId cannot both pass; only the winner is written to
     * the database and then passed to ChatViewModelNewChatMessage on the main thread.
     */
    fun newChatMessage(xpSimpleChat: XPSimpleChat) {
        CoroutineScope(Dispatchers.IO).launch {
            val isNew = synchronized(this@ChatViewModel) {
                // also returns the check result unchanged while adding the message at the front
                // only when it was new.
                isNewMsg(xpSimpleChat.msgId).also { if (it) dbChatList.add(0, xpSimpleChat) }
            }
            if (isNew) {
                // The database insert runs outside the lock, after the list already holds the
                // message.
                dbHelper.insertChat(data= arrayListOf(xpSimpleChat),watchId = watchId)
                withContext(Dispatchers.Main) {
                    ChatViewModelNewChatMessage(this@ChatViewModel).run()
                }
            }
        }

    }
    /**
     * The temporary entry is returned before its list insert and database write finish, because
     * those run on an IO coroutine, so the request can start first. Outcomes: a server error other
     * than "E000004" marks the entry "ERROR", a thrown exception marks it "FAILED", and a result
     * with a non-null sendChatMsg marks it "SUCCESS" and swaps in the server id. If data or
     * sendChatMsg is null, the entry is left as it was.
     */
    fun sendChatMsgText(text: String, mainActivity: MainActivity) {
        val simpleChat = addTempTextChat(text,mainActivity)
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = chatRepository.sendChatMsgText(uid, text)
                if (result.hasErrors()) {
                    // "E100000" shows the school-mode notice and marks the temporary entry as
                    // "ERROR"; "E000004" returns without marking it after the token-expired
                    // handling, so it stays in its pending state.
                    if (ErrorUtil.hasError(result.errors, "E100000")) {
                        mainActivity.displayMessage("", mainActivity.getString(R.string.chat_label_school_mode_noti))
                        simpleChat.updateStatus = "ERROR"
                        updateTempChat(simpleChat)
                        return@launch
                    }
                    if (ErrorUtil.hasError(result.errors, "E000004")) {
                        mainActivity.tokenExpired("ChatFragment:sendChatText")
                        return@launch
                    }
                    ErrorUtil.displayErrorMessage(mainActivity, result.errors)
                    simpleChat.updateStatus = "ERROR"
                    updateTempChat(simpleChat)
                    return@launch
                }
                // Set on any error-free result, even when no message id comes back.
                mainActivity.isMessageSend = true
                // sendChatMsg carries the server's id for the message, which replaceTempChat
                // writes into the entry in place of the temporary one.
                result.data?.sendChatMsg?.let {
                    simpleChat.updateStatus = "SUCCESS"
                    replaceTempChat(simpleChat,it)

                }
            } catch (e: Exception) {
                // "FAILED" marks a thrown exception, as opposed to "ERROR" for errors the server
                // reported in the result.
                simpleChat.updateStatus = "FAILED"
                updateTempChat(simpleChat)
                Log.e(TAG, "sendChatText:failure:" + e.message)
                if (e is ApolloException) {
                    mainActivity.displayApolloException(e)
                }
                e.printStackTrace()
            } finally {
                // The finally block also runs on each return@launch above, so the loading flag is
                // cleared on every exit path.
                _isLoading.value = false
            }
        }
    }

    /**
     * The entry's create value is in seconds and data.tm is in milliseconds: with time.millis =
     * 5000123, create is 5000 and tm is 5000123. tempMsgId equals msgId, so updateTempChat and
     * replaceTempChat can find the entry later.
     */
    private fun addTempTextChat(chatMessage: String,context: Context): XPSimpleChat {
        val time = DateTime()
        val xpSimpleChat= XPSimpleChat()
        // Two entries built in the same millisecond get the same id, and isNewMsg then keeps the
        // second one out of the list and the database.
        xpSimpleChat.msgId= System.currentTimeMillis().toString()
        xpSimpleChat.tempMsgId=xpSimpleChat.msgId
        xpSimpleChat.receiverId=watchId
        // The sender id becomes an empty string when MainActivity has no current user.
        xpSimpleChat.senderId = (context as MainActivity).me?.id ?: ""
        xpSimpleChat.create = time.millis / 1000
        xpSimpleChat.viewType = 5
        xpSimpleChat.type = ChatType.TEXT.toString()
        xpSimpleChat.data.addProperty("text", chatMessage)
        xpSimpleChat.data.addProperty("tm", time.millis)
        // The list insert, database write and view refresh run after this method has returned; the
        // list insert does not take the view model's lock.
        CoroutineScope(Dispatchers.IO).launch {
            if (isNewMsg(xpSimpleChat.msgId)) {
                dbChatList.add(0, xpSimpleChat)
                dbHelper.insertTempChat(xpSimpleChat,watchId)
                updateChatMessageToView()
            }
        }
        return xpSimpleChat
    }

    /**
     * Same flow as sendChatMsgText. The local entry stores the raw value with every "M" removed (a
     * hypothetical "M12" becomes "12"), while the repository receives the enum value itself.
     */
    fun sendChatEmotiIcon(emoticonId: ChatEmoticonType, mainActivity: MainActivity) {
        val simpleChat = addTempEmojiChat(emoticonId.rawValue.replace("M", ""),mainActivity)
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = chatRepository.sendChatEmoIcon(uid, emoticonId)
                if (result.hasErrors()) {
                    if (ErrorUtil.hasError(result.errors, "E100000")) {
                        mainActivity.displayMessage("", mainActivity.getString(R.string.chat_label_school_mode_noti))
                        simpleChat.updateStatus = "ERROR"
                        updateTempChat(simpleChat)
                        return@launch
                    }
                    if (ErrorUtil.hasError(result.errors, "E000004")) {
                        mainActivity.tokenExpired("ChatFragment:sendChatText")
                        return@launch
                    }
                    ErrorUtil.displayErrorMessage(mainActivity, result.errors)
                    simpleChat.updateStatus = "ERROR"
                    updateTempChat(simpleChat)
                    return@launch
                }
                mainActivity.isMessageSend = true
                result.data?.sendChatMsg?.let {
                    simpleChat.updateStatus = "SUCCESS"
                    replaceTempChat(simpleChat,it)

                }
            } catch (e: Exception) {
                simpleChat.updateStatus = "FAILED"
                updateTempChat(simpleChat)
                Log.e(TAG, "sendChatText:failure:" + e.message)
                if (e is ApolloException) {
                    mainActivity.displayApolloException(e)
                }
                e.printStackTrace()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Builds the same kind of temporary entry as addTempTextChat, with the emoticon id under
     * "emoticon_id" in place of "text".
     */
    private fun addTempEmojiChat(chatMessage: String,context: Context): XPSimpleChat {
        val time = DateTime()
        val xpSimpleChat= XPSimpleChat()
        xpSimpleChat.msgId= System.currentTimeMillis().toString()
        xpSimpleChat.tempMsgId=xpSimpleChat.msgId
        xpSimpleChat.receiverId=watchId
        xpSimpleChat.senderId = (context as MainActivity).me?.id ?: ""
        xpSimpleChat.create = time.millis / 1000
        xpSimpleChat.viewType = 3
        xpSimpleChat.type = ChatType.EMOTICON.toString()
        xpSimpleChat.data.addProperty("emoticon_id", chatMessage)
        xpSimpleChat.data.addProperty("tm", time.millis)
        CoroutineScope(Dispatchers.IO).launch {
            if (isNewMsg(xpSimpleChat.msgId)) {
                dbChatList.add(0, xpSimpleChat)
                dbHelper.insertTempChat(xpSimpleChat,watchId)
                updateChatMessageToView()
            }
        }
        return xpSimpleChat
    }
    /**
     * The temporary entry is built inside the coroutine, on the main thread, and the bitmap is
     * Base64-encoded before the loading flag is set, so the flag covers only the network request
     * and result handling.
     */
    fun sendChatImage(image: Bitmap, format: String, mainActivity: MainActivity) {
        viewModelScope.launch {
            // A PNG copy of the image is written to a temporary path on an IO coroutine while this
            // coroutine goes on to encode and send.
            val simpleChat = addTempImageChat(image,mainActivity)
            val base64 = ChatFileUtil.bitmapToBase64(image)
            _isLoading.value = true
            try {
                val result = chatRepository.sendChatImage(uid, base64, format)
                if (result.hasErrors()) {
                    if (ErrorUtil.hasError(result.errors, "E100000")) {
                        mainActivity.displayMessage("", mainActivity.getString(R.string.chat_label_school_mode_noti))
                        simpleChat.updateStatus = "ERROR"
                        updateTempChat(simpleChat)
                        return@launch
                    }
                    if (ErrorUtil.hasError(result.errors, "E000004")) {
                        mainActivity.tokenExpired("ChatFragment:sendChatText")
                        return@launch
                    }
                    ErrorUtil.displayErrorMessage(mainActivity, result.errors)
                    simpleChat.updateStatus = "ERROR"
                    updateTempChat(simpleChat)
                    return@launch
                }
                mainActivity.isMessageSend = true
                result.data?.sendChatMsg?.let {
                    simpleChat.updateStatus = "SUCCESS"
                    replaceTempChat(simpleChat,it)
                }
            } catch (e: Exception) {
                simpleChat.updateStatus = "FAILED"
                updateTempChat(simpleChat)
                Log.e(TAG, "sendChatText:failure:" + e.message)
                if (e is ApolloException) {
                    mainActivity.displayApolloException(e)
                }
                e.printStackTrace()
            } finally {
                _isLoading.value = false
            }
        }
    }
    /**
     * Unlike the other senders, a successful voice send also renames the locally saved voice file
     * from the temporary id to the server id before the entry itself is updated.
     */
    fun sendChatVoice(voiceFile: File,duration: Int, mainActivity: MainActivity) {
        viewModelScope.launch {
            val simpleChat = addTempVoiceChat(voiceFile, duration,mainActivity)
            val voice = ChatFileUtil.fileToBase64(voiceFile)
            _isLoading.value = true
            try {
                val result = chatRepository.sendChatVoice(uid,voice,duration)
                if (result.hasErrors()) {
                    if (ErrorUtil.hasError(result.errors, "E100000")) {
                        mainActivity.displayMessage("", mainActivity.getString(R.string.chat_label_school_mode_noti))
                        simpleChat.updateStatus = "ERROR"
                        updateTempChat(simpleChat)
                        return@launch
                    }
                    if (ErrorUtil.hasError(result.errors, "E000004")) {
                        mainActivity.tokenExpired("ChatFragment:sendChatVoice")
                        return@launch
                    }
                    ErrorUtil.displayErrorMessage(mainActivity, result.errors)
                    simpleChat.updateStatus = "ERROR"
                    updateTempChat(simpleChat)
                    return@launch
                }
                mainActivity.isMessageSend = true
                result.data?.sendChatMsg?.let {msgId->
                    simpleChat.updateStatus = "SUCCESS"
                    // This must run before replaceTempChat, because replaceTempChat resets
                    // tempMsgId to an empty string.
                    ChatFileUtil.replaceTempVoiceIdToMessageId(mainActivity, simpleChat.tempMsgId,msgId)
                    replaceTempChat(simpleChat,msgId)
                }
            } catch (e: Exception) {
                simpleChat.updateStatus = "FAILED"
                updateTempChat(simpleChat)
                Log.e(TAG, "sendChatText:failure:" + e.message)
                if (e is ApolloException) {
                    mainActivity.displayApolloException(e)
                }
                e.printStackTrace()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * The recording is copied to a sending path keyed by the temporary id before the entry is
     * listed; saveTempVoice swallows copy errors, so the entry is added even when the copy fails.
     */
    private fun addTempVoiceChat(audio: File,duration: Int,context: Context): XPSimpleChat {
        val time = DateTime()
        val xpSimpleChat= XPSimpleChat()
        xpSimpleChat.msgId= System.currentTimeMillis().toString()
        xpSimpleChat.tempMsgId=xpSimpleChat.msgId
        xpSimpleChat.receiverId=watchId
        xpSimpleChat.senderId = (context as MainActivity).me?.id ?: ""
        xpSimpleChat.create = time.millis / 1000
        xpSimpleChat.viewType = 9
        xpSimpleChat.type = ChatType.VOICE.toString()
        xpSimpleChat.data.addProperty("tm", time.millis)
        xpSimpleChat.data.addProperty("duration", duration)
        CoroutineScope(Dispatchers.IO).launch {
            val sendingFilePath = ChatFileUtil.getSendingVoiceFilePath(context, xpSimpleChat.msgId)
            saveTempVoice(audio, sendingFilePath)
            if (isNewMsg(xpSimpleChat.msgId)) {
                dbChatList.add(0, xpSimpleChat)
                dbHelper.insertTempChat(xpSimpleChat,watchId)
                updateChatMessageToView()
            }
        }
        return xpSimpleChat
    }
    /**
     * If saveTempImage throws, for example because the output file cannot be opened, the coroutine
     * stops before the list insert and the database write below.
     */
    internal fun addTempImageChat(image: Bitmap,context: Context): XPSimpleChat {
        val time = DateTime()
        val xpSimpleChat = XPSimpleChat()
        xpSimpleChat.msgId = System.currentTimeMillis().toString()
        xpSimpleChat.tempMsgId = xpSimpleChat.msgId
        xpSimpleChat.viewType = 7
        xpSimpleChat.receiverId=watchId
        xpSimpleChat.senderId = (context as MainActivity).me?.id ?: ""
        xpSimpleChat.create = time.millis / 1000
        xpSimpleChat.type = ChatType.IMAGE.toString()
        xpSimpleChat.data.addProperty("tm", time.millis)
        CoroutineScope(Dispatchers.IO).launch {
            val sendingFilePath = ChatFileUtil.getTempMessageFilePath(context, xpSimpleChat.msgId, xpSimpleChat.type)
            saveTempImage(image, sendingFilePath)
            if (isNewMsg(xpSimpleChat.msgId)) {
                dbChatList.add(0, xpSimpleChat)
                dbHelper.insertTempChat(xpSimpleChat, watchId)
                updateChatMessageToView()
            }
        }
        return xpSimpleChat
    }
    /**
     * Public, unlike the other builders; it copies the MP3 through streams to a temporary path
     * keyed by msgId and type, and the entry is inserted only after the copy succeeds.
     */
    fun addTempMp3Chat(mp3File: File, duration: Int, context: Context): XPSimpleChat {
        val time = DateTime()
        val xpSimpleChat= XPSimpleChat()
        xpSimpleChat.msgId= System.currentTimeMillis().toString()
        xpSimpleChat.tempMsgId=xpSimpleChat.msgId
        xpSimpleChat.receiverId=watchId
        xpSimpleChat.senderId = (context as MainActivity).me?.id ?: ""
        xpSimpleChat.create = time.millis / 1000
        xpSimpleChat.viewType = 11
        xpSimpleChat.type = ChatType.MP3.toString()
        xpSimpleChat.data.addProperty("tm", time.millis)
        xpSimpleChat.data.addProperty("duration", duration)
        CoroutineScope(Dispatchers.IO).launch {
            val sendingFilePath = ChatFileUtil.getTempMessageFilePath(context, xpSimpleChat.msgId, xpSimpleChat.type)
            saveTempMp3(mp3File, sendingFilePath)
            if (isNewMsg(xpSimpleChat.msgId)) {
                dbChatList.add(0, xpSimpleChat)
                dbHelper.insertTempChat(xpSimpleChat,watchId)
                updateChatMessageToView()
            }
        }
        return xpSimpleChat
    }
    /**
     * fileName goes only to the repository; the local temporary entry keeps just the duration and
     * timestamp.
     */
    fun sendChatMp3(voiceFile: File, duration: Int,fileName:String, mainActivity: MainActivity) {
        viewModelScope.launch {
            val simpleChat = addTempMp3Chat(voiceFile, duration,mainActivity)
            val mp3Base64 = ChatFileUtil.fileToBase64(voiceFile)
            _isLoading.value = true
            try {
                val result = chatRepository.sendChatMp3(uid, mp3Base64, duration,fileName)
                if (result.hasErrors()) {
                    if (ErrorUtil.hasError(result.errors, "E100000")) {
                        mainActivity.displayMessage("", mainActivity.getString(R.string.chat_label_school_mode_noti))
                        simpleChat.updateStatus = "ERROR"
                        updateTempChat(simpleChat)
                        return@launch
                    }
                    if (ErrorUtil.hasError(result.errors, "E000004")) {
                        mainActivity.tokenExpired("ChatFragment:sendChatVoice")
                        return@launch
                    }
                    ErrorUtil.displayErrorMessage(mainActivity, result.errors)
                    simpleChat.updateStatus = "ERROR"
                    updateTempChat(simpleChat)
                    return@launch
                }
                mainActivity.isMessageSend = true
                result.data?.sendChatMsg?.let {
                    simpleChat.updateStatus = "SUCCESS"
                    replaceTempChat(simpleChat,it)
                }
            } catch (e: Exception) {
                simpleChat.updateStatus = "FAILED"
                updateTempChat(simpleChat)
                Log.e(TAG, "sendChatText:failure:" + e.message)
                if (e is ApolloException) {
                    mainActivity.displayApolloException(e)
                }
                e.printStackTrace()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Uses its own uid parameter rather than the field. Server errors and exceptions are only
     * logged or printed, and no list or view state changes.
     */
    fun setReadChatMsg(uid: String, msgId: String) {
        viewModelScope.launch {
            try {
                Log.v(TAG, "API_CALLING setReadChatMsg uid : $uid msgId : $msgId")
                val result = chatRepository.setReadChatMsg(uid, msgId)
                if (result.hasErrors()) {
                    Log.v(TAG, "API_FAILED setReadChatMsg error =" + result.errors)
                    return@launch
                }
                Log.v(TAG, "API_SUCCESS setReadChatMsg SUCCESS!")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns messageId as it stands, without reading dbChatList.
     */
    fun getLastMsgId(): String? {
        return messageId
    }


    /**
     * Starts the suspend overload of chats on viewModelScope. The try/catch wraps only the launch
     * call, so an exception thrown inside the coroutine is not caught here.
     */
    private fun chats(
        context: Context,
        uid: String,
        lastMsgId: String? = null,
        fetchNew: Boolean = false
    ) {
        try {
            viewModelScope.launch {
                chats(
                    fetchNew,
                    uid,
                    lastMsgId,
                    context
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order: refresh dbHelper, wait one second, load the stored list for the watch, push it with
     * separators to the listener, set uid, then ask the server for messages with fetchNew = false
     * and no last id.
     */
    fun fetchChats(context: Context) {
        Log.d(TAG, "fetchChats");
        viewModelScope.launch {
            dbHelper = (context as MainActivity).xchatDBHelper
            delay(1000L)
            // This replaces the list reference, so a coroutine still holding the old list keeps
            // working on that old list.
            dbChatList = dbHelper.getChatList(watchId)
            Log.d(TAG, "Total Chat Message Count = ${dbChatList.size}")
            addDateItemToList(dbChatList)
            uid = watchId
            chats(context, watchId, fetchNew = false)
        }
    }
    /**
     * Uses the msgId of the last entry, the end opposite to where new messages are inserted, as
     * the paging cursor. On an empty list last() throws NoSuchElementException.
     */
    fun checkAndFetchOlderMessage(context: Context) {
        if (isLastMessageIdFound)
            return
        val last = dbChatList.last()
        LogHelper.logVerboseConcat(
            "Fetching Older Message lastMessageId ",
            last.msgId,
            Log,
            TAG
        )
        chats(
            context,
            watchId,
            last.msgId
        )

    }

    /**
     * Walks the list in order and, after each item whose day string from AppUtil.getStringDate
     * differs from the next item's, appends a "DATE_CHANGE" item. The result always goes to the
     * listener as a new list, and the input is left unchanged.
     */
    private fun addDateItemToList(list: ArrayList<XPSimpleChat>) {
        Log.v(TAG, "addDateItemToList()")
        val newList: ArrayList<XPSimpleChat> = ArrayList()
        try {
            val iterator = list.iterator()
            // withIndex on the iterator gives indexes that match list positions, so list[index +
            // 1] is the neighbour of the current item.
            for ((index, xpSimpleChat) in iterator.withIndex()) {
                newList.add(xpSimpleChat)
                // Insert a date separator item where the day changes between neighbouring messages
                if (index != list.size - 1) {
                    if (AppUtil.getStringDate(xpSimpleChat.data.get("tm").asLong) != AppUtil.getStringDate(
                            list[index + 1].data.get("tm").asLong
                        )
                    ) {
                        val xpSimpleChatDate = JsonObject()
                        // All four separator fields use the item's tm plus one, divided by 1000:
                        // tm = 5000999 gives (5001000) / 1000 = 5001.
                        val dateMillis = (xpSimpleChat.data.get("tm").asLong + 1L) / 1000
                        xpSimpleChatDate.addProperty("id", dateMillis.toString())
                        xpSimpleChatDate.addProperty("messageId", dateMillis.toString())
                        xpSimpleChatDate.addProperty(
                            "type",
                            "DATE_CHANGE"
                        )
                        xpSimpleChatDate.addProperty("create", dateMillis)
                        val simpleChatDate = JsonObject()
                        simpleChatDate.addProperty("tm", dateMillis)
                        xpSimpleChatDate.add("data", simpleChatDate)
                        newList.add(XPSimpleChat(xpSimpleChatDate))
                    }
                }
            }
            Log.v(TAG, "chatMessageChange :: addDateItemToList")
            // Only reached when the whole walk succeeds; a ConcurrentModificationException is
            // logged and the listener is not called.
            chatListner.chatMessageChange(newList)
        } catch (cme: ConcurrentModificationException) {
            Log.e(TAG, "Exception $cme")
        }
    }

    /**
     * Creates missing parent directories, then writes the bitmap as PNG, for which the quality
     * value 100 has no effect because PNG is lossless.
     */
    internal fun saveTempImage(bitmap: Bitmap, filePath: String) {
        val imageFile = File(filePath)
        if(imageFile.parentFile==null || !imageFile.parentFile.exists()){
            imageFile.parentFile?.mkdirs()
        }
        val outputStream = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
    }

    /**
     * use closes both streams even when the copy fails; any exception goes up to the caller's
     * coroutine.
     */
    internal fun saveTempMp3(mp3File: File, filePath: String) {
        val imageFile = File(filePath)
        if(imageFile.parentFile==null || !imageFile.parentFile.exists()){
            imageFile.parentFile?.mkdirs()
        }
        FileInputStream(mp3File).use { input ->
            FileOutputStream(imageFile).use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * File.copyTo creates missing parent directories but throws if the target already exists; any
     * exception is printed and swallowed here.
     */
    internal fun saveTempVoice(audio: File, filePath: String) {
        try {
            val outputAudio = File(filePath)
            audio.copyTo(outputAudio)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * An empty page only signals the listener and stores nothing. A non-empty page is written to
     * the database, prepended in the order given, and the list is rebuilt for the view.
     */
    internal suspend fun bindNewChatItemToList(chatList: ArrayList<XPSimpleChat>) {
        Log.v(TAG, "bindNewChatItemToList " + chatList.size)
        if (chatList.size <= 0) {
            chatListner.notChatFoundOnServer()
        } else {
            dbHelper.insertChat(chatList, watchId = watchId)
            dbChatList.addAll(0, chatList)
            addDateItemToList(dbChatList)
        }

    }

    /**
     * Changes the entry in place: msgId becomes the server id and tempMsgId is cleared. When the
     * entry is the same object already in dbChatList, its msgId has changed before the loop runs,
     * so the loop only matches a different object that still carries the temporary id.
     */
    internal fun replaceTempChat(xpSimpleChat: XPSimpleChat,msgId:String) {
       val tempMsgId=xpSimpleChat.tempMsgId
        xpSimpleChat.msgId= msgId
        dbHelper.deleteTempId(tempMsgId)
        xpSimpleChat.tempMsgId=""
        for(i in 0 until dbChatList.size){
            if(dbChatList[i].msgId==tempMsgId){
                dbChatList[i]=xpSimpleChat
                break
            }
        }
        // The database replacement, keyed by the old temporary id, and the view refresh run on IO,
        // after the in-memory change.
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.replaceTempChat(xpSimpleChat, watchId,tempMsgId)
            updateChatMessageToView()
        }
    }

    /**
     * The copy of dbChatList is taken under the view model's lock on the main thread, so
     * addDateItemToList walks a snapshot rather than the live list.
     */
    internal suspend fun updateChatMessageToView() {
        withContext(Dispatchers.Main) {
            Log.v(TAG, "chatMessageChange :: updateChatMessageToView ")
            addDateItemToList(synchronized(this@ChatViewModel) { ArrayList(dbChatList) })
        }

    }
    /**
     * Status changes keep the temporary id in msgId, so the loop matches the entry by tempMsgId,
     * and the same id is used as the key for the database update.
     */
    internal fun updateTempChat(xpSimpleChat: XPSimpleChat) {
        val tempMsgId=xpSimpleChat.tempMsgId
        for(i in 0 until dbChatList.size){
            if(dbChatList[i].msgId==tempMsgId){
                dbChatList[i]=xpSimpleChat
                break
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.replaceTempChat(xpSimpleChat, watchId,tempMsgId)
            updateChatMessageToView()
        }

    }

    /**
     * Both callbacks are called on the main thread by the code shown: chatMessageChange from
     * updateChatMessageToView, and the others from viewModelScope coroutines.
     */
    interface ChatListner{
        fun chatMessageChange(list: ArrayList<XPSimpleChat>)
        fun notChatFoundOnServer()
    }
    /**
     * Launches the suspend overload of deleteMessage, which takes the id first and then the
     * activity and callback.
     */
    fun deleteMessage(mainActivity: MainActivity,msgId:String,onComplete:()->Unit) {
        viewModelScope.launch {
          deleteMessage(msgId,mainActivity,onComplete)
        }
    }
    /**
     * The returned path is computed before the download and returned whether or not the download
     * or decoding succeeded; if the result has no video data, nothing is written.
     */
    suspend fun downloadVideo(context: Context,chat: XPSimpleChat): String? {
        val msgId=chat.msgId
        val filePath = ChatFileUtil.getFilePath(context, chat.msgId, chat.type)
        try {
            Log.v(TAG, "Download File --> downloadVideo $msgId")
            val result = chatRepository.fetchChatShortVideo(uid, msgId)
            result.data?.let {
                it.fetchChatShortVideo?.let { data->
                    ChatFileUtil.encodedBase64StringToMp4File(context, data,msgId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return filePath
    }

    /**
     * The message id is read before launching, and the actual download work is run by
     * ChatViewModelDownloadVoice inside viewModelScope.
     */
    fun downloadVoice(context: Context, chat: XPSimpleChat, onComplete:(String)->Unit) {
        val msgId = chat.msgId
        viewModelScope.launch {
            ChatViewModelDownloadVoice(context,chat,this@ChatViewModel,msgId, onComplete).run()
        }
    }
    /**
     * Launches the suspend overload of downloadImage, passing the message id read before launch.
     */
    fun downloadImage(context: Context, chat: XPSimpleChat, onComplete: (String)->Unit) {
        val msgId = chat.msgId
        viewModelScope.launch {
            downloadImage(context,chat,msgId,onComplete)
        }
    }
    /**
     * Launches the suspend overload of downloadMp3 with the message id read before launch.
     */
    fun downloadMp3(context: Context, chat: XPSimpleChat, onComplete: (String)->Unit) {
        val msgId = chat.msgId
        viewModelScope.launch {
            downloadMp3(context,chat,msgId,onComplete)
        }
    }
    /**
     * Launches the suspend overload of downloadVideoCover with the message id read before launch.
     */
    fun downloadVideoCover(context: Context, chat: XPSimpleChat, onComplete: (String)->Unit) {
        val msgId = chat.msgId
        viewModelScope.launch {
            downloadVideoCover(context,chat,msgId,onComplete)
        }
    }
}
