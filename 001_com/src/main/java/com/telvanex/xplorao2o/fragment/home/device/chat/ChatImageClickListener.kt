/*
 * Handles a tap on an image chat message by looking up a local image file path from the message
 * id. When a path is found, it posts a menu-click notification with id chat-image-detail to the
 * hosting activity, carrying the uid, name, profile id and path.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.app.Activity
import android.content.Context

import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

// 聊天图片点击监听器
class ChatImageClickListener(private val context: Context, private val update: ChatFragmentUpdate, private val activity: Activity): (XPSimpleChat) -> Unit {
    /**
     * The activity passed in must be a RasBaseFragmentActivity, because the post below casts it to
     * that type.
     */
    override fun invoke(chat: XPSimpleChat) {

        val path: String? = ChatFileUtil.getImageFilePath(context, chat.msgId)
        update.log.v(update.TAG, "funImageClick $chat")
        // When no path is found for the message id, nothing is posted and the tap is ignored.
        if (path != null) {
            val msgNotifyData = AppNotifyData("menu-click")
            msgNotifyData.setParam("id", "chat-image-detail")
            msgNotifyData.setParam("uid", update.uid)
            msgNotifyData.setParam("name", update.parameter.getString("name"))
            msgNotifyData.setParam("profileId", update.xpChildUser.file.id)
            msgNotifyData.setParam("fetchImageEncodedString", path)
            msgNotifyData.setParam("_must", "Y")
            (activity as RasBaseFragmentActivity).postMessage(
                AppDefine.NOTI_BUTTON_CLICK,
                msgNotifyData,
                0
            )
        }
    }

}
