/*
 * Inserts a reply for each of two watches into XchatDBHelper, swaps a pending outgoing message's
 * temporary row for its server id, then reads back watch1's list, its last message id and the list
 * after one deletion.
 */
package com.telvanex.xplorao2o.chat

import org.robolectric.RuntimeEnvironment
import com.telvanex.xplorao2o.fragment.home.device.chat.XchatDBHelper
import com.telvanex.xplorao2o.model.XPSimpleChat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The local Xchat.db: a message is kept under its temporary id until the server's id replaces it. */
@RunWith(RobolectricTestRunner::class)
class XchatStoreTest {

    private fun chat(msgId: String, sender: String, text: String, created: Long) = XPSimpleChat().apply {
        this.msgId = msgId
        senderId = sender
        type = "TEXT"
        create = created
        data.addProperty("text", text)
        // tm is the created value times 1000: created 200 gives tm 200000, while create keeps 200.
        data.addProperty("tm", created * 1000)
    }

    @Test
    fun tempMessageIsReplacedByServerIdAndListedPerWatchNewestFirst() = runBlocking {
        val db = XchatDBHelper.getInstance(RuntimeEnvironment.getApplication())
        db.insertChat(arrayListOf(chat("10", "watch1", "hi", 100)), "watch1")
        db.insertChat(arrayListOf(chat("11", "watch2", "other watch", 150)), "watch2")
        val sending = chat("1700000000000", "me", "hello", 200).apply { updateStatus = "" }
        db.insertTempChat(sending, "watch1")

        sending.msgId = "12"
        sending.updateStatus = "SUCCESS"
        // The old id is passed on its own because sending.msgId already holds the server id; the
        // row found by it is rewritten with id 12 and status SUCCESS.
        db.replaceTempChat(sending, "watch1", "1700000000000")

        val list = db.getChatList("watch1")
        // Sorted by create, newest first: 200 for the replaced message, then 100; watch2's message
        // at 150 is absent from watch1's list.
        assertEquals(listOf("12", "10"), list.map { it.msgId })
        assertEquals("SUCCESS", list[0].updateStatus)
        assertEquals("hello", list[0].data["text"].asString)
        assertTrue(list[1].isRecv)
        // The last message id is the replaced row's server id, not the temporary one.
        assertEquals("12", db.getLastMessageId("watch1"))

        db.deleteSingleChat("10")
        assertEquals(listOf("12"), db.getChatList("watch1").map { it.msgId })
    }
}
