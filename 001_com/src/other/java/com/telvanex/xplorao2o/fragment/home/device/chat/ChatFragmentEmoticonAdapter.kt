/*
 * Subclasses ChatEmoticonAdapter without adding behaviour: only adapterContext, adapterItems and
 * the click callback reach the parent, while fragment, context and items are just stored.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatEmoticonAdapter

class ChatFragmentEmoticonAdapter(internal val fragment: ChatFragment, private val context: Context, private val items: ArrayList<Emoticon>?, adapterContext: Context, adapterItems: ArrayList<Emoticon>?, onEmojiconClickListener: (Emoticon?, Int) -> Unit) : ChatEmoticonAdapter(adapterContext, adapterItems, onEmojiconClickListener) {

}
