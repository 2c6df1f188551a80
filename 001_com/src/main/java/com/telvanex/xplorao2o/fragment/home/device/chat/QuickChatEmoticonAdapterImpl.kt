/*
 * Gives EmoQuickSuggestionAdapter a concrete subclass taking emoticons and a
 * QuickChatEmoticonClickListener, passing every constructor argument through unchanged.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context

import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.EmoQuickSuggestionAdapter
import com.telvanex.xplorao2o.model.XPChatEmoticon

class QuickChatEmoticonAdapterImpl(context: Context, list: ArrayList<XPChatEmoticon>, listener: QuickChatEmoticonClickListener) :
    EmoQuickSuggestionAdapter(context, list, listener)
