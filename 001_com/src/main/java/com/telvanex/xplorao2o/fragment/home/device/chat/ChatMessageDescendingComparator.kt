/*
 * Sorts chats by descending create value by handing compareValues its two arguments in reversed
 * order.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.telvanex.xplorao2o.model.XPSimpleChat

// 聊天消息降序比较器
class ChatMessageDescendingComparator : Comparator<XPSimpleChat> {
    override fun compare(msg1: XPSimpleChat, msg2: XPSimpleChat): Int {
        return compareValues(msg2.create, msg1.create)
    }
}
