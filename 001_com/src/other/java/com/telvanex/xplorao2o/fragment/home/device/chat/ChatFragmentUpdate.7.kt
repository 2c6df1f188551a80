package com.telvanex.xplorao2o.fragment.home.device.chat

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.ChatActionbarLayoutBinding
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.ext.TelvanexNotifyExtensions
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.type.ChatEmoticonType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList

@AndroidEntryPoint
class ChatFragmentUpdate : Hilt_ChatFragmentUpdate(), ChatViewModel.ChatListner {

    companion object {
        fun getMNum(): Int {
            return mNum
        }

        /**
         * mNum is set in the companion object, so it is shared by every instance. The most
         * recently created fragment decides what getMNum returns, even before that fragment is
         * attached.
         */
        fun newInstance(num: Int): ChatFragmentUpdate {
            val chatFragmentUpdate: ChatFragmentUpdate = ChatFragmentUpdate()
            val bundle = Bundle()
            bundle.putInt("num", num)
            setMNum(num)
            chatFragmentUpdate.setArguments(bundle)
            return chatFragmentUpdate
        }

        fun setMNum(i: Int) {
            mNum = i
        }
    }

    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var chatActionBar: ChatActionbarLayoutBinding
    private lateinit var fileSelectDialog: BottomSheetDialog
    private var isEmojiIconSending = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: ChatAdapterUpdate
    private lateinit var TAG: String
    private lateinit var appLog: AppLog
    private lateinit var mMain: AppMain
    private lateinit var mChats: ArrayList<XPSimpleChat>
    private lateinit var uid: String
    private lateinit var name: String
    private lateinit var countryPhoneCode: String
    private lateinit var mobilePhoneNumber: String
    private lateinit var msgIds: ArrayList<String>

    private fun scrollToBottom() {
        binding.progressWheel.visibility = View.GONE
        val chats = mChats

        if (chats.isNotEmpty()) {
            binding.chatRecyclerView.visibility = View.VISIBLE
            // Posting defers the scroll until the RecyclerView has laid out its children. Position
            // 0 is treated as the bottom here, which suggests a reversed layout.
            binding.chatRecyclerView.post(Runnable {
                linearLayoutManager.scrollToPosition(0)
                binding.chatRecyclerView.scrollTo(0, 0)
            })
        } else {
            binding.chatRecyclerView.visibility = View.GONE
        }
    }

    private fun scrollToBottomWithScroll() {
        binding.chatRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * Returns the position of the last matching id in msgIds, or -1 if none matches. A matched id
     * is also removed from msgIds, so a second call with the same id returns -1.
     */
    private fun searchMsgExistance(target: String): Int {
        var i = -1
        for (index in msgIds.indices) {
            if (msgIds.get(index) == target) {
                Log.v(TAG, "target=" + msgIds.get(index).toString())
                i = index
            }
        }
        // The removal runs only after the whole loop has finished, so the indices being scanned
        // never shift partway through.
        if (i >= 0) {
            msgIds.removeAt(i)
        }
        return i
    }

    private fun sendChatEmoticon(uid: String, emoticonId: ChatEmoticonType) {
        // A tap made while the flag is set is dropped, not queued, so quick repeated taps send one
        // emoticon.
        if (!isEmojiIconSending) {
            setSendingEmojiDelayPrevention()
            getChatViewModel().sendChatEmotiIcon(emoticonId, activity as MainActivity)
        }
    }

    private fun sendChatMp3(audio: File, fileName: String) {
        //convert millis to appropriate time
        val timeDuration =
            MediaPlayer.create(context, Uri.parse(audio.path))
                .duration / 1000
        getChatViewModel().sendChatMp3(audio, timeDuration, fileName, activity as MainActivity)
    }

    private fun sendChatText(uid: String, text: String) {
        appLog.v(TAG, "sendChatText()")
        getChatViewModel().sendChatMsgText(text, activity as MainActivity)
    }

    private fun sendChatVoice(duration: Int, audio: File) {
        getChatViewModel().sendChatVoice(audio, duration, activity as MainActivity)
    }

    private fun sendImage(image: Bitmap, format: String) {
        getChatViewModel().sendChatImage(image, format, activity as MainActivity)
        appLog.d("************ REQUEST ->", "image send")
    }

    /**
     * The side menu is updated only when the fragment is attached. The casts to MainActivity
     * further down, however, assume an activity is present.
     */
    private fun setActionBarOn(): Int {
        val appNotifyData = AppNotifyData()
        appNotifyData.setParam("fullScreen", true)
        if (activity != null) {
            (activity as RasBaseFragmentActivity).setSideMenu(
                mMain.config.getString("pg_chat"),
                appNotifyData
            )
        }
        // fileId stays a drawable resource id unless the child has a file id. In that case it is
        // replaced by a URL string, which is why the type is Any so Glide can load either one.
        var fileId: Any = R.drawable.ic_default_profile1
        if (xpChildUser.file.id.isNotEmpty()) {
            val staticImageManager = MainActivity.IMAGE_URL_FORMAT.replace(
                MainActivity.PROFILE_ID_KEY,
                xpChildUser.file.id
            )
            fileId = staticImageManager
        }
        Glide.with(this).load(fileId).centerCrop()
            .placeholder(R.drawable.ic_default_profile_2)
            .into(chatActionBar.ivProfileImage)
        val mainActivity = activity as MainActivity
        val obj: String = parameter.getString("uid")
        val uiObjectWatch: XPWatch = mainActivity.getUIObjectWatch(obj)
        chatActionBar.tvTitle.text = xpChildUser.name
        chatActionBar.tvWatchName.text = uiObjectWatch.groupName
        chatActionBar.ivCall.setOnClickListener(View.OnClickListener {
            TelvanexNotifyExtensions.makePhoneCall(
                activity as MainActivity,
                countryPhoneCode,
                mobilePhoneNumber
            )
        })
        chatActionBar.ivLocation.setOnClickListener(View.OnClickListener {
            val appNotifyData2: AppNotifyData = AppNotifyData("menu-click")
            appNotifyData2.setParam("id", MapBoxFragment.TAG)
            appNotifyData2.setParam("_must", "Y")
            appNotifyData2.setParam("uid", uid)
            appNotifyData2.setParam("name", name)
            (activity as RasBaseFragmentActivity).postMessage(9904, appNotifyData2, 0)
        })
        chatActionBar.ivDelete.setOnClickListener(View.OnClickListener {
            // Each selected message is removed from both the adapter and the chat store. The
            // selection is cleared only after the loop, so the list is not modified while it is
            // being iterated.
            for (next in mAdapter.getSelectedList()) {
                mAdapter.deleteMessage(next.getMsgId())
                deleteChatMessage(next.getMsgId())
            }
            mAdapter.getSelectedList().clear()
            refreshActionBar()
        })
        chatActionBar.ivBack.setOnClickListener(
            View.OnClickListener {
                // While messages are selected, the back button only clears the selection and stays
                // on this screen. It navigates back only when nothing is selected.
                if (mAdapter.getSelectedList().size > 0) {
                    mAdapter.unSelectAll()
                    refreshActionBar()
                    scrollToBottom()
                    return@OnClickListener
                }
                refreshActionBar()
                (activity as MainActivity).onBackPressed()
            }
        )
        chatActionBar.ivCopy.setOnClickListener(View.OnClickListener {
            copyChatMessage()
        })
        return 0
    }

    /**
     * Blocks a second emoticon send for 2000 ms. The flag is reset on the main looper, so the
     * reset and the check in sendChatEmoticon are never interleaved with each other.
     */
    private fun setSendingEmojiDelayPrevention() {
        isEmojiIconSending = true
        Handler(Looper.getMainLooper()).postDelayed({
            isEmojiIconSending = false
        }, 2000)
    }

    private fun setupFileSelectDialog() {
        val uiObjectWatch: XPWatch =
            (activity as MainActivity).getUIObjectWatch(parameter.getString("uid"))
        var watchGroup = uiObjectWatch.group;
        var watchGroupName = uiObjectWatch.groupName;
        appLog.v(TAG, "watchGroupName=$watchGroupName, $watchGroup")
        fileSelectDialog =
            (activity as MainActivity).setBottomAlertDialog(R.layout.layout_add_file)
        // Each view lookup can return null if the dialog layout lacks that id, so every listener
        // is attached only when its view exists.
        var cardView: CardView?
        cardView = fileSelectDialog.findViewById<CardView>(R.id.btnCancel)
        if (cardView != null) {
            cardView.setOnClickListener(View.OnClickListener { showFilePopup(false) })
        }
        var lvCamera: ViewGroup? = fileSelectDialog.findViewById<ViewGroup>(R.id.lvCamera);
        if (lvCamera != null) {
            lvCamera.setOnClickListener(View.OnClickListener {
                // The camera option sends the "profile-image-camera" menu id, while the gallery
                // option sends "chat-image-gallery".
                sendMenuClick("profile-image-camera")
                showFilePopup(false)
            })
        }

        var lvPhoto: ViewGroup? = fileSelectDialog.findViewById<ViewGroup>(R.id.lvPhoto);
        if (lvPhoto != null) {
            lvPhoto.setOnClickListener(View.OnClickListener {
                sendMenuClick("chat-image-gallery")
                showFilePopup(false)
            })
        }

        // The file option only closes the dialog; it starts no action. Its visibility depends on
        // needToHideMp3Option.
        var lvFile: ViewGroup? = fileSelectDialog.findViewById<ViewGroup>(R.id.lvFile);
        if (lvFile != null) {
            lvFile.setOnClickListener(View.OnClickListener {
                showFilePopup(false)
            })
        }

        if (lvFile != null) {
            lvFile.setVisibility(
                if (needToHideMp3Option()) View.GONE else View.VISIBLE
            )
        }
    }
}
