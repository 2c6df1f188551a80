/*
 * Gives ChatQuickSuggestionAdapter a concrete subclass taking string suggestions and a
 * QuickChatClickListener, passing all arguments through unchanged.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context

import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatQuickSuggestionAdapter

class QuickChatAdapterImpl(context: Context, list: ArrayList<String>, listener: QuickChatClickListener) :
    ChatQuickSuggestionAdapter(context, list, listener)
