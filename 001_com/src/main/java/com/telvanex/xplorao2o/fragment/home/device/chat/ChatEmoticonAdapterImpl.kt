/*
 * Gives ChatEmoticonAdapter a concrete subclass, typed to take an EmoticonItemClickListener, that
 * passes every constructor argument straight through.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context

import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatEmoticonAdapter
import com.telvanex.xplorao2o.model.XPChatEmoticon

class ChatEmoticonAdapterImpl(context: Context, list: ArrayList<XPChatEmoticon>, listener: EmoticonItemClickListener) :
    ChatEmoticonAdapter(context, list, listener)
