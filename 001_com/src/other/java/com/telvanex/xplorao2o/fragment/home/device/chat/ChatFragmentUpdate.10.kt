package com.telvanex.xplorao2o.fragment.home.device.chat

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.SeekBar
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.ChatActionbarLayoutBinding
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.databinding.LayoutChatInputUpdateBinding
import com.telvanex.xplorao2o.ext.HeightProvider
import com.telvanex.xplorao2o.ext.TelvanexChatUtills
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import dagger.hilt.android.AndroidEntryPoint
import java.util.ConcurrentModificationException
import javax.inject.Inject

// Chat screen: shows the message list and plays and records voice messages.
@AndroidEntryPoint
class ChatFragmentUpdate : Hilt_ChatFragmentUpdate(),
    ChatViewModel.ChatListner {
    @Inject
    lateinit var appCacheData: AppCacheData
    private var audioPlayingCountDown: CountDownTimer? = null
    private var audioRecordingCountDown: CountDownTimer? = null
    private lateinit var binding: FragmentChatUpdateBinding
    private var btnSendVoice: Button? = null
    private var btnVoiceRecord: ImageButton? = null
    private lateinit var chatActionBar: ChatActionbarLayoutBinding
    private var chatVoiceProgress: SeekBar? = null
    var eTime: Int = 0
    private var heightProvider: HeightProvider? = null
    private lateinit var inputBinding: LayoutChatInputUpdateBinding
    var isPaused: Boolean = false
    private lateinit var mAdapter: ChatAdapterUpdate
    var mChatAudioPlayer: MediaPlayer? = null
    private var mediaPlayer: MediaPlayer? = null
    var sTime: Int = 0
    var scrollHandler: Handler? = null
    var unReadChatMsgCount: Int = 0
    lateinit var xpChildUser: XPUser
    val TAG: String = "ChatFragmentUpdate"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private var mChats: ArrayList<XPSimpleChat> = ArrayList()
    private var uid: String = ""
    private val ON_STOP_RECORDING = 2
    private var voiceRecordStatus = 0
    var msgIds: ArrayList<String> = ArrayList()
    var mHandler: Handler = Handler(Looper.getMainLooper())
    var prevAudio: String = ""
    val PROGRESS_FRAME_INTERVAL: Long = 100L

    private fun stopRecordedAudio() {
        // The status is set to stopped before the player is touched, so it stays stopped even if
        // stop() throws.
        voiceRecordStatus = ON_STOP_RECORDING
        btnVoiceRecord?.setImageResource(R.drawable.ic_play)
        btnSendVoice?.isEnabled = true
        try {
            mediaPlayer?.stop()
            // The playback countdown is cancelled along with the player so the progress stops
            // advancing once playback is stopped.
            audioPlayingCountDown?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateView() {
        // Making the bar neither clickable nor focusable keeps it display-only, so the user cannot
        // seek by dragging it.
        chatVoiceProgress?.isClickable = false
        chatVoiceProgress?.isFocusable = false
        // The bar's maximum is the total time minus 1000, so the bar reaches its end one second
        // before eTime. For example, with eTime 5000 the max is 4000.
        chatVoiceProgress?.max = eTime - 1000
        chatVoiceProgress?.progress = sTime
    }

    override fun chatMessageChange(list: ArrayList<XPSimpleChat>) {
        // mChats is cleared and refilled in place rather than replaced, so the adapter and
        // isNewMsg keep working on the same list object.
        mChats.clear()
        mChats.addAll(list)
        // Sorting by msgId descending puts the newest message at index 0, which is why onStop
        // takes the first non-date entry as the last message.
        mChats.sortByDescending { it.msgId }
        // View types are assigned after sorting, so date-change rows are placed against the final
        // order.
        TelvanexChatUtills.changeViewType(mChats)
        mAdapter.setData(mChats)
        mAdapter.notifyItemRangeChanged(0, mChats.size)
        showEmojiL()
        log.v(TAG, "chatMessageChange")
        if (mChats.isEmpty()) {
            binding.vwEmptyChatView.root.visibility = View.VISIBLE
        } else {
            binding.vwEmptyChatView.root.visibility = View.GONE
        }
        scrollToBottom()
    }

    fun finishRequest() {
        activity?.runOnUiThread {
            binding.vwEmptyChatView.firstProgressWheel.visibility = View.GONE
        }
    }

    /**
     * isNewMsg is synchronized and walks the list by index. If the list changes during the walk
     * and an exception is thrown, it falls through and returns true, so the message is treated as
     * new.
     */
    @Synchronized
    fun isNewMsg(msgId: String): Boolean {
        try {
            for (i in 0 until mChats.size) {
                if (mChats[i].msgId == msgId) {
                    return false
                }
            }
            return true
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun notChatFoundOnServer() {
        try {
            binding.vwEmptyChatView.firstProgressWheel.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChatUpdateBinding.inflate(inflater, container, false)
         chatActionBar = binding.chatActionbar
         inputBinding = binding.icvChatInput
        return binding.root
    }

    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        try {
            // Both timers are cancelled before the player is released, so no tick can reach a
            // player that has already been released.
            audioRecordingCountDown?.cancel()
            audioPlayingCountDown?.cancel()
            mChatAudioPlayer?.stop()
            mChatAudioPlayer?.release()
            // The player is set to null so that later null-safe calls do nothing.
            mChatAudioPlayer =  null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On leaving, the activity's input mode is set back to resize and the keyboard is hidden.
        if (activity != null) {
            (activity as MainActivity).window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            (activity as MainActivity).hideKeyboard()
        }
        if (heightProvider != null) {
            heightProvider!!.dismiss()
        }
        heightProvider = null
        super.onDestroy()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")
        try {
            if (!mChats.isEmpty()) {
                // Date-change rows are skipped so that the id sent as read belongs to a real
                // message.
                val lastMsgObj = mChats.firstOrNull { it.type != "DATE_CHANGE" }
                if (lastMsgObj != null) {
                    // If the fragment is no longer attached, nothing is marked read. The return
                    // only leaves the try block, so super.onStop() still runs.
                    val mainActivity = activity as MainActivity? ?: return
                    // The unread count for this uid is reset before the read position is sent to
                    // the view model.
                    mainActivity.setUIObjectUnReadChatMsgCount(uid, 0)
                    chatViewModel.setReadChatMsg(uid, lastMsgObj.msgId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    fun prepareRequest() {
        activity?.runOnUiThread {
            binding.vwEmptyChatView.firstProgressWheel.visibility = View.VISIBLE
        }
    }

    fun resetScrollHandler() {
        scrollHandler = null
    }

    fun showBlockProgress(show: Boolean) {
    }

    companion object {
        var mNum: Int = 0

        fun newInstance(num: Int): ChatFragmentUpdate {
            val update = ChatFragmentUpdate()
            val bundle = Bundle()
            bundle.putInt("num", num)
            // The number is also stored in the companion object, which is shared by all instances,
            // so the most recent newInstance call overwrites it.
            mNum = num
            update.arguments = bundle
            return update
        }
    }
}
