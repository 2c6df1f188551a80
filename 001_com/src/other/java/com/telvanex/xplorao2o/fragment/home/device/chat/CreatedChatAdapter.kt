/*
 * ChatAdapter subclass that adds no behavior: it keeps a fragment, activity, context and item list
 * privately and passes a separate activity, context, item list and three callbacks straight to the
 * ChatAdapter constructor.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.app.Activity
import android.content.Context

import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapter
import com.telvanex.xplorao2o.model.XPSimpleChat

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

/**
 * items and adapterItems are separate parameters, so the list ChatAdapter is given is
 * adapterItems, exactly as passed.
 */
class CreatedChatAdapter internal constructor(private val fragment: ChatFragment, private val activity: Activity,
                                              private val context: Context, private val items: ArrayList<XPSimpleChat>,
                                              adapterActivity: Activity, adapterContext: Context, adapterItems: ArrayList<XPSimpleChat>,
                                              callback1: Function1<*, *>, callback5: Function5<*, *, *, *, *, *>,
                                              callback2: Function2<*, *, *>) : ChatAdapter(adapterActivity, adapterContext, adapterItems, callback1, callback5, callback2) {

}
