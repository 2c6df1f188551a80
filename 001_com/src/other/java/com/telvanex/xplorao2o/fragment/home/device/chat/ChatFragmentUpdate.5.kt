package com.telvanex.xplorao2o.fragment.home.device.chat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatEmoticonAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatQuickSuggestionAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.EmoQuickSuggestionAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPChatEmoticon
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatFragmentUpdate : BaseFragment(), ChatViewModel.ChatListner {
    private lateinit var binding: FragmentChatUpdateBinding
    private var chatVoiceProgress: SeekBar? = null
    private lateinit var dbHelper: XchatDBHelper
    private var unReadChatMsgCount = 0
    private val TAG = ChatFragmentUpdate::class.java.getSimpleName()
    private val appLog = AppLog.getInstance()
    private val chatViewModel: ChatViewModel by viewModels()
    lateinit var uid: String

    private fun createChatAdapter(
        activity: Activity?,
        context: Context?,
        dataList: ArrayList<XPSimpleChat?>?,
        chatImg: String?
    ): ChatAdapterUpdate {
        // The unread count is read again from the activity each time an adapter is built. The cast
        // assumes the host is MainActivity and throws otherwise.
        unReadChatMsgCount = (activity as MainActivity).getUIObjectUnReadChatMsgCount(uid)
        return ChatAdapterUpdate(
            activity,
            context,
            dataList,
            ChatAdapterListener(context, this, activity),
            { chat: XPSimpleChat, count: Int -> refreshActionBar() },
            { position: Int, chat: XPSimpleChat, isChecked: Boolean, cb: CheckBox?, chatVoiceProgress: SeekBar? -> audioPlay( position,  chat,  isChecked,  cb,  chatVoiceProgress)  },
            { chat: XPSimpleChat -> playChatShortVideo(chat) },
            { chat: XPSimpleChat -> downloadChatShortVideo(chat) },
            { chat: XPSimpleChat -> shareChatShortVideo(chat) },
            uid,
            chatImg,
            chatViewModel
        )
    }

    private fun createChatEmoticonAdapter(
        context: Context?,
        dataList: ArrayList<XPChatEmoticon?>?
    ): ChatEmoticonAdapter {
        return ChatEmoticonAdapterWithListener(context, dataList, ChatEmoticonClickListener(this))
    }

    private fun createQuickChatAdapter(
        context: Context?,
        dataList: ArrayList<String?>?
    ): ChatQuickSuggestionAdapter {
        return QuickChatAdapterWithListener(context, dataList, QuickChatClickListener(this))
    }

    private fun createQuickChatEmoticonAdapter(
        context: Context?,
        dataList: ArrayList<XPChatEmoticon?>?
    ): EmoQuickSuggestionAdapter {
        return QuickChatEmoticonAdapterWithListener(
            context,
            dataList,
            QuickChatEmoticonClickListener(this)
        )
    }

    private fun deleteChatMessage(msgId: String?) {
        // After the view model finishes deleting, the emoji layout is shown again through the
        // callback.
        chatViewModel.deleteMessage(getActivity() as MainActivity, msgId) { this.showEmojiL() }
    }

    private fun downloadChatShortVideo(chat: XPSimpleChat) {
        // Runs in lifecycleScope, so the download and save are cancelled when the fragment's
        // lifecycle is destroyed.
        coroutineScope.launch {
            (getActivity() as MainActivity?)?.also { activity ->
                if (!PermissionHandler.checkStorage(activity)) {
                    PermissionHandler.requestStorage(activity)
                } else {
                    // A copy already cached for this msgId and type is reused, so no network
                    // request is made.
                    val checkFileExist = ChatFileUtil.checkFileExist(activity, chat.msgId, chat.type)
                    if (checkFileExist) {
                        val path = ChatFileUtil.getFilePath(activity, chat.msgId, chat.type)
                        ChatFileUtil.saveVideoToDownloadFolder(activity, path)
                    } else {
                        // prepareRequest and finishRequest bracket only the download call, so the
                        // request state stays open just while downloadVideo suspends.
                        prepareRequest()
                        val filePath = chatViewModel.downloadVideo(activity, chat)
                        finishRequest()
                        ChatFileUtil.saveVideoToDownloadFolder(activity, filePath)
                    }
                }
            }
        }
    }

    private val coroutineScope: CoroutineScope = lifecycleScope

    private fun finishPlaying() {
        // Reset the voice progress bar on the main thread
        Handler(Looper.getMainLooper()).post {
            chatVoiceProgress?.isClickable = false
            chatVoiceProgress?.isFocusable = false
            // The bar is reset to 0 out of 100 and made non-interactive until the next playback
            // sets it up.
            chatVoiceProgress?.max = 100
            chatVoiceProgress?.progress = 0
        }
    }

    private fun getBitmapFromLocalPath(path: String, sampleSize: Int): Bitmap {
        val options = BitmapFactory.Options()
        // A sample size of 4 decodes a quarter of the width and height, which is 1/16 of the
        // pixels. Values of 1 or less decode at full size.
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    private fun getFirstVisiblePosition(recyclerView: RecyclerView?): Int {
        // Falls back to 0 when there is no RecyclerView or its layout manager is not a
        // LinearLayoutManager.
        var position = 0
        if (recyclerView != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                position =
                    layoutManager.findFirstVisibleItemPosition()
            }
        }
        return position
    }

    private fun initializeChatDatabase() {
        // The database helper is owned by the activity and shared, not created by this fragment.
        dbHelper = (getActivity() as MainActivity).xchatDBHelper
        chatViewModel.onInit(
            getActivity() as MainActivity,
            uid,
            this@ChatFragmentUpdate
        )
    }

    private fun isGuarding(): Boolean {
        // True only when the stored role value equals exactly 1.
        return parameter.getInt("role_in_family") == 1
    }

    private fun moveToChatShortVideoView(uid: String?, msgId: String?, videoData: String?) {
        try {
            appLog.v(TAG, "moveToChatShortVideoView:uid=" + uid + ", msgId=" + msgId + ", videoData=" + videoData)
            // The "_must" flag and the "chat-video" id go with the "menu-click" notification that
            // the activity handles as message 9904.
            val nData: AppNotifyData = AppNotifyData("menu-click")
            nData.setParam("id", "chat-video")
            nData.setParam("_must", "Y")
            nData.setParam("uid", uid)
            nData.setParam("msgId", msgId)
            nData.setParam("videoData", videoData)
            (getActivity() as RasBaseFragmentActivity).postMessage(9904,
                nData,
                0
            )
        } catch (e: Exception) {
            // Failures, including a host that is not RasBaseFragmentActivity, are only printed, so
            // navigation silently does not happen.
            e.printStackTrace()
        }
    }

    private fun needToHideMp3Option(): Boolean {
        // The watch is looked up by the "uid" entry in parameter, not by the uid field.
        val watch = (getActivity() as MainActivity).getUIObjectWatch(parameter.getString("uid"))
        val groupName = watch.groupName
        // XGO2 and X6 hide the MP3 option only when their cache flag is off. The other listed
        // groups always hide it, and unlisted groups always show it.
        return groupName == "TELVANEX_GO" || groupName == "XGO3" || (groupName == "XGO2" && !appCacheData.xgo2ShowMp3) || (groupName == "X6" && !appCacheData.x6ShowMp3) || groupName == "X6E" || groupName == "X6PRO" || groupName == "X6PROE" || groupName == "X6SE" || groupName == "X6S" || groupName == "KIDZI" || groupName == "XGO3V2" || groupName == "XGO3G2K" || groupName == "LETSGO"
    }

    private fun newChatMessage() {
        chatViewModel.fetchNewChatMessage(getActivity() as MainActivity)
    }
}
