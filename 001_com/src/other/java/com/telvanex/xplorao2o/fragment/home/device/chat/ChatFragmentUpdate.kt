package com.telvanex.xplorao2o.fragment.home.device.chat

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.databinding.ChatActionbarLayoutBinding
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.databinding.LayoutChatInputUpdateBinding
import com.telvanex.xplorao2o.ext.HeightProvider
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatEmoticonAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatQuickSuggestionAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.EmoQuickSuggestionAdapter
import com.telvanex.xplorao2o.legacy.CircularSeekBar
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

@AndroidEntryPoint
class ChatFragmentUpdate : Hilt_ChatFragmentUpdate(), ChatViewModel.ChatListner {

    @Inject
    lateinit var appCacheData: AppCacheData

    private var keyboardHeight: Int = 0
    private var heightProvider: HeightProvider? = null

    private val TAG = javaClass.simpleName
    private val Log: AppLog = AppLog.getInstance()

    private val mMain = AppMain()

    val chatViewModel: ChatViewModel by viewModels()

    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var inputBinding: LayoutChatInputUpdateBinding

    private lateinit var chatActionBar: ChatActionbarLayoutBinding

    private val delayMilliSec: Long = 500L

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: ChatAdapterUpdate
    private lateinit var mChatQuickAdapter: ChatQuickSuggestionAdapter
    private lateinit var mEmoQuickAdapter: EmoQuickSuggestionAdapter
    private lateinit var mChatEmoticonAdapter: ChatEmoticonAdapter

    private lateinit var dbHelper: XchatDBHelper
    private var uid: String = ""
    lateinit var xpChildUser: XPUser
    private var name: String = ""
    private var countryPhoneCode: String = ""
    private var mobilePhoneNumber: String = ""

    private lateinit var fileSelectDialog: BottomSheetDialog
    private lateinit var recordVoiceDialog: BottomSheetDialog

    private var msgIds: ArrayList<String> = ArrayList()
    private var unReadChatMsgCount: Int = 0

    private var storagePermissionGranted: Boolean = false

    /* Tracks whether the chat room is being closed. */
    private var closeFlag: Boolean = false

    private var scrollHandler: Handler? = null

    /** Set while an emoji is being sent. */
    private var isEmojiIconSending: Boolean = false

    /**
     * Runs on the main thread, so work launched here may touch views directly.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Every edit to the input text, including each typed character, is passed on as the
            // current whole message.
            onNewMessage(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private var ON_NORMAL = 0

    /** For voice */
    private var audioRecorder: MediaRecorder? = null
    private var audioPlayingCountDown: CountDownTimer? = null
    private var audioRecordingCountDown: CountDownTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    private var mChatAudioPlayer: MediaPlayer? = null
    private var outputFile: String? = null
    private var recordingLength: Float = 0f
    private var isPaused: Boolean = false
    /**
     * Upper bound for one voice recording, 120 000 ms, which is two minutes.
     */
    private val MAX_AUDIO_RECORDING: Long = 120_000 // ms
    /**
     * The recording states are consecutive: 0 while recording, 1 after stopping, 2 while playing
     * back.
     */
    private var ON_RECORDING: Int = 0
    private var ON_STOP_RECORDING: Int = ON_RECORDING + 1
    private var ON_PLAYING: Int = ON_STOP_RECORDING + 1

    private var voiceRecordStatus: Int = 0

    private var tvRecordVoiceTime: TextView? = null
    private var voiceProgress: CircularSeekBar? = null
    private var btnVoiceRecord: ImageButton? = null
    private var btnSendVoice: Button? = null

    private var mChats: ArrayList<XPSimpleChat> = ArrayList()

    private var videoChat: XPSimpleChat? = null
    private var videoPosition: Int = 0

    companion object {
        const val API_FETCH_IMAGE = "fetchChatImage"
        const val API_FETCH_MP3 = "fetchChatMp3"
        const val API_FETCH_SHORT_VIDEO_COVER = "fetchChatShortVideoCover"
        const val API_FETCH_VOICE = "fetchChatVoice"
        const val FETCH_CHAT_IMAGE_ALIAS = "fetchChatImage_"
        const val FETCH_CHAT_MP3_ALIAS = "fetchChatMp3_"
        const val FETCH_CHAT_SHORT_VIDEO_COVER_ALIAS = "fetchChatShortVideoCover_"
        const val FETCH_CHAT_VOICE_ALIAS = "fetchChatVoice_"

        @Suppress("VariableNaming")
        var mNum: Int = 0

        /**
         * @return A new instance of fragment ChatFragmentUpdate with [num] in its arguments.
         */
        @JvmStatic
        fun newInstance(num: Int) = ChatFragmentUpdate()
            .apply {
                val bundle = Bundle()
                    .apply { putInt("num", num) }
                // mNum lives in the companion object, so every new instance overwrites the value
                // shared by all instances; the bundle keeps this instance's own copy.
                mNum = num
                arguments = bundle
            }
    }

    private var limit: Int = 0
    private var offset: Int = 0

    private var audioPermissionGranted: Boolean = false

    /**
     * Frame interval in milliseconds for the voice progress animation.
     */
    private val PROGRESS_FRAME_INTERVAL = 33L
    private var eTime = 0
    private var sTime = 0

    private val updateChatVoiceAnimation = object : Runnable {
        override fun run() {
            // Returns without reposting when no chat player exists, which ends the update loop.
            val player = mChatAudioPlayer ?: return
            // Stops once the player has passed the recorded duration; eTime is read from the
            // player's duration when playback starts.
            if (eTime >= player.currentPosition) {
                sTime = player.currentPosition
                // An unchanged position equal to the duration means playback reached the end, so
                // the play box is unchecked and no further frame is posted.
                if (eTime == sTime) {
                    cbPlay?.isChecked = false
                    mHandler.removeCallbacks(this)
                    return
                }
                chatVoiceProgress?.progress = sTime
                // Reposts itself about every 33 ms, roughly 30 progress updates per second, until
                // one of the stop branches runs.
                mHandler.postDelayed(this, PROGRESS_FRAME_INTERVAL)
            } else {
                cbPlay?.isChecked = false
                mHandler.removeCallbacks(this)
            }
        }
    }

    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private var cbPlay: CheckBox? = null
    private var chatVoiceProgress: SeekBar? = null
    private var prevAudio: String = ""

    /** Called once the chat audio player is prepared: starts playback and the progress updates. */
    private fun onAudioPlayPrepared(chat: XPSimpleChat, cbPlay: CheckBox?, chatVoiceProgress: SeekBar?) {
        chat.isPlaying = true
        Log.v(TAG, "VOICE.LOG setOnPreparedListenerx")
        // Remembers which message is playing so later taps can compare against the last played
        // audio.
        prevAudio = chat.msgId
        // Keeps the views of the playing row so the repeating update can uncheck and advance them.
        this.cbPlay = cbPlay
        this.chatVoiceProgress = chatVoiceProgress
        // A missing player gives 0 for both times, and the first frame then stops the loop at once
        // because 0 equals 0.
        eTime = mChatAudioPlayer?.duration ?: 0
        sTime = mChatAudioPlayer?.currentPosition ?: 0
        Log.v(TAG, "==========> sTime=$sTime / eTime=$eTime")
        mChatAudioPlayer?.start()
        // The first progress frame is posted after start() so the position read on the first frame
        // reflects running playback.
        mHandler.postDelayed(updateChatVoiceAnimation, PROGRESS_FRAME_INTERVAL)
    }

    private fun sendMenuClick(id: String) {
        val notifyData = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y",
        )
        // The message is posted only while the fragment is attached to an activity, and that
        // activity must be a RasBaseFragmentActivity or the cast throws.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                9904,
                notifyData,
                0,
            )
        }
    }

    private fun sendVoice(file: File) {
        Log.d("************ REQUEST ->", "voice send")
        Log.v(TAG, "recordingLength=$recordingLength")
        // recordingLength is in milliseconds; 2 400 ms becomes 2.4 and rounds to 2 seconds, and 1
        // 400 ms rounds to 1.
        val duration = (recordingLength / 1_000).roundToInt()
        LogHelper.logVerboseInt("sendChatVoice:duration=", duration, Log, TAG)
        sendChatVoice(
            if (duration <= 0) 1 else duration,
            file,
        )
        // The record popup is hidden only after the send call has been made with the file.
        showRecordPopup(false)
    }

}
