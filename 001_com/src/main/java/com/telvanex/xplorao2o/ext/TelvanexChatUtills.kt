/*
 * Sets isShowTime in place on each entry of a chat list, using the isRecv side and the type of the
 * entry and of its immediate neighbours. Only TEXT and TEXT_SAME entries can end up hidden, and
 * every other entry before the last is set to show its time.
 */
package com.telvanex.xplorao2o.ext

import com.telvanex.xplorao2o.model.XPSimpleChat

object TelvanexChatUtills {
    // Decides for every message but the last whether its time is shown, looking at its neighbours.
    fun changeViewType(chats : ArrayList<XPSimpleChat>) {
        chats.forEachIndexed { index, chat ->
            val isLast = (index == chats.size-1)
            // The last entry is skipped, so its isShowTime keeps whatever value it had before. A
            // list with fewer than two entries is left unchanged.
            if (!isLast) {
                var showTime = true
                val next = chats[index + 1]
                if (chat.type == "TEXT_SAME" || chat.type == "TEXT") {
                    if (next.type == "TEXT_SAME" || next.type == "TEXT") {
                        // A same-side TEXT_SAME followed by TEXT is hidden only after a same-side
                        // TEXT_SAME. For example, in recv TEXT_SAME, recv TEXT_SAME, recv TEXT,
                        // index 1 is hidden.
                        if (chat.isRecv == next.isRecv && chat.type == "TEXT_SAME" && next.type == "TEXT") {
                            if (index > 0) {
                                val before = chats[index - 1]
                                if (chat.isRecv == before.isRecv && chat.type == "TEXT_SAME" && before.type == "TEXT_SAME") {
                                    showTime = false
                                }
                            }
                        } else if (chat.isRecv != next.isRecv || chat.type != "TEXT" || next.type != "TEXT_SAME") {
                            // This branch handles every text pair except a same-side TEXT followed
                            // by TEXT_SAME, which keeps its time shown. Here a same-side TEXT that
                            // comes after a TEXT_SAME is hidden.
                            if (chat.isRecv == next.isRecv && chat.type == "TEXT" && next.type == "TEXT") {
                                if (index > 0) {
                                    val before = chats[index - 1]
                                    if (chat.isRecv == before.isRecv && chat.type == "TEXT" && before.type == "TEXT_SAME") {
                                        showTime = false
                                    }
                                }
                            }
                            else if (chat.isRecv == next.isRecv && chat.type == "TEXT_SAME" && next.type == "TEXT_SAME") {
                                if (index > 0) {
                                    val before = chats[index - 1]
                                    // This test is inverted compared with the others: the entry is
                                    // hidden unless the previous entry is a same-side TEXT. So in
                                    // three same-side TEXT_SAME entries the middle one is hidden,
                                    // and index 0 always stays shown.
                                    if (chat.isRecv != before.isRecv || chat.type != "TEXT_SAME" || before.type != "TEXT")
                                    {
                                        showTime = false
                                    }
                                }
                            }
                            else if (chat.isRecv != next.isRecv && index > 0) {
                                val before = chats[index - 1]
                                if (chat.isRecv == before.isRecv && chat.type == "TEXT" && before.type == "TEXT_SAME")
                                {
                                    showTime = false
                                }
                            }
                        }
                    } else {
                        // When the next entry is not text, a TEXT entry is hidden only if it
                        // follows a same-side TEXT_SAME.
                        if (index > 0) {
                            val before = chats[index - 1]
                            if (chat.isRecv == before.isRecv && chat.type == "TEXT" && before.type == "TEXT_SAME")
                            {
                                showTime = false
                            }
                        }
                    }
                }
                chat.isShowTime = showTime
            }
        }
    }
}
