/*
 * Runs the chat screen for one watch user: it lays out the message list, the text and emoticon
 * input bar, and two bottom-sheet dialogs, one for picking files and one for recording voice, and
 * hands sending, fetching, deleting and read-marking to ChatViewModel. Results come back through
 * the ChatListner callbacks (chatMessageChange, notChatFoundOnServer) and the isLoading LiveData,
 * which toggle the progress wheel and refill mChats before the adapter redraws. Host-level events
 * such as arriving messages, picked files and permission results reach notifyEvent as
 * AppNotifyData and are dispatched by their type string. Setup order matters: onCreateView creates
 * the bindings, onViewCreated builds both dialogs, setupLayout reads uid, startFragment loads the
 * user and the adapter, and only then does fetchChats run. Voice recording is a small state
 * machine kept in voiceRecordStatus, while playback of voice messages in the list uses a separate
 * MediaPlayer polled by a main-thread Handler.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.ChatActionbarLayoutBinding
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.databinding.LayoutChatInputUpdateBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.GridSpacingItemDecoration
import com.telvanex.xplorao2o.ext.HeightProvider
import com.telvanex.xplorao2o.ext.TelvanexChatUtills
import com.telvanex.xplorao2o.ext.TelvanexNotifyExtensions
import com.telvanex.xplorao2o.ext.WatchUtils
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatEmoticonAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatQuickSuggestionAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.EmoQuickSuggestionAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.legacy.CircularSeekBar
import com.telvanex.xplorao2o.model.XPChatEmoticon
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.type.ChatEmoticonType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList
import java.util.ConcurrentModificationException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Hilt injects appCacheData through the generated Hilt_ChatFragmentUpdate base class while the
 * fragment attaches, so it is already set when setupLayout and showSendButton call
 * needToHideMp3Option.
 */
@AndroidEntryPoint
class ChatFragmentUpdate : Hilt_ChatFragmentUpdate(), ChatViewModel.ChatListner {

    /**
     * Read only by needToHideMp3Option, through its xgo2ShowMp3 and x6ShowMp3 flags.
     */
    @Inject
    lateinit var appCacheData: AppCacheData

    /**
     * Last positive keyboard height reported by HeightProvider; the emoticon panel height is set
     * directly from the callback value, not from this field.
     */
    private var keyboardHeight: Int = 0
    /**
     * Created in setupKeyboardListener; onDestroy dismisses it and sets it back to null.
     */
    private var heightProvider: HeightProvider? = null

    /**
     * Used as the log tag and in onCreate as the screen name passed to AppLogger.
     */
    val TAG: String = javaClass.simpleName
    /**
     * Log, appLog and log are each filled from AppLog.getInstance(), and the code logs through all
     * three.
     */
    val Log: AppLog = AppLog.getInstance()
    private val appLog: AppLog = AppLog.getInstance()
    /**
     * Renames the JVM getter of log to logValue; without it the getters of Log and log would both
     * be named getLog and clash.
     */
    @get:JvmName("logValue")
    val log: AppLog = AppLog.getInstance()

    /**
     * Used only in setActionBarOn, to read the "pg_chat" entry of its config.
     */
    private val mMain = AppMain.getInstance()

    /**
     * Scoped to this fragment by viewModels(), so the same ChatViewModel survives configuration
     * changes and is cleared when the fragment is finally destroyed.
     */
    val chatViewModel: ChatViewModel by viewModels()

    /**
     * Set in onCreateView; touching it or the two sub-bindings before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChatUpdateBinding
    /**
     * The input bar sub-binding (binding.icvChatInput), holding the text field, the emoticon
     * toggle and the send, record and attach buttons.
     */
    private lateinit var inputBinding: LayoutChatInputUpdateBinding

    /**
     * The action bar sub-binding (binding.chatActionbar); refreshActionBar switches it between
     * normal mode and selection mode.
     */
    private lateinit var chatActionBar: ChatActionbarLayoutBinding

    /**
     * Delay in milliseconds used before hiding the emoticon panel or the quick message list, and
     * before the focus-triggered emoticon close.
     */
    private val delayMilliSec: Long = 500L

    /**
     * Created in onViewCreated with reverseLayout true, so adapter position 0 is drawn at the
     * bottom of the screen.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created in startFragment; refreshActionBar, copyChatMessage, audioPlay and chatMessageChange
     * all use it, so none of them may run before startFragment.
     */
    private lateinit var mAdapter: ChatAdapterUpdate
    /**
     * The three suggestion and emoticon adapters are built in setupLayout from the lists returned
     * by ChatUtills.
     */
    private lateinit var mChatQuickAdapter: ChatQuickSuggestionAdapter
    private lateinit var mEmoQuickAdapter: EmoQuickSuggestionAdapter
    private lateinit var mChatEmoticonAdapter: ChatEmoticonAdapter

    /**
     * Taken from the activity's xchatDBHelper in initializeChatDatabase.
     */
    private lateinit var dbHelper: XchatDBHelper
    /**
     * Id of the chat partner, read from the fragment parameters in setupLayout; it is empty until
     * then and is compared with the sender of arriving messages.
     */
    var uid: String = ""
    /**
     * Filled in startFragment from the activity; updateUI and setActionBarOn read its name and
     * profile file id.
     */
    lateinit var xpChildUser: XPUser
    private var name: String = ""
    /**
     * Copied from xpChildUser in startFragment and passed to makePhoneCall when the call icon is
     * tapped.
     */
    private var countryPhoneCode: String = ""
    private var mobilePhoneNumber: String = ""

    /**
     * Both dialogs are built by the activity's setBottomAlertDialog in onViewCreated and shown or
     * hidden with showBottomPopupDialog.
     */
    private lateinit var fileSelectDialog: BottomSheetDialog
    private lateinit var recordVoiceDialog: BottomSheetDialog

    /**
     * searchMsgExistance scans this list and removes the entry it finds.
     */
    private var msgIds: ArrayList<String> = ArrayList()
    /**
     * Read from the activity in setupLayout and again in createChatAdapter; onStop resets the
     * activity-side count to 0 once the chat has been seen.
     */
    private var unReadChatMsgCount: Int = 0

    /**
     * Set by the record button: true on Android 10 (API 29) and newer, otherwise true only if
     * WRITE_EXTERNAL_STORAGE is granted.
     */
    private var storagePermissionGranted: Boolean = false

    /* Tracks whether the chat room is being closed. */
    private var closeFlag: Boolean = false

    /**
     * Only ever set to null, by resetScrollHandler when text is sent.
     */
    private var scrollHandler: Handler? = null

    /** Set while an emoji is being sent. */
    private var isEmojiIconSending: Boolean = false

    /**
     * Runs on the main dispatcher with its own Job; the video download, play and share coroutines
     * launch here and are cancelled together in onDestroy.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Only onTextChanged acts: typing the first character shows the send button and hides the
     * record button, and deleting the last one swaps them back.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the field's current text, so the check sees the text after the change.
            showSendButton(inputBinding.etChat.text.length > 0)
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Base voice state; the recording, stopped and playing states are derived from it below.
     */
    private var ON_NORMAL = 0

    /** For voice */
    private var audioRecorder: MediaRecorder? = null
    /**
     * Timer that advances the dialog progress while the recorded clip plays back; cancelled on
     * stop, on dismiss and in onDestroy.
     */
    private var audioPlayingCountDown: CountDownTimer? = null
    /**
     * Timer that counts recorded time in 100 ms steps and ends the recording at
     * MAX_AUDIO_RECORDING.
     */
    private var audioRecordingCountDown: CountDownTimer? = null
    /**
     * Plays back the just-recorded clip inside the record dialog, while mChatAudioPlayer plays
     * voice messages from the chat list.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Player for the voice message currently selected in the list; replaced when another message
     * is played and set to null on completion and in onDestroy.
     */
    private var mChatAudioPlayer: MediaPlayer? = null
    /**
     * Path of the recording, built in setupLayout under the app's external music folder; every
     * recording and every voice send uses this one path.
     */
    private var outputFile: String? = null
    /**
     * Recorded length in milliseconds, grown by 100 per recording tick; sendVoice turns it into
     * whole seconds.
     */
    private var recordingLength: Float = 0f
    /**
     * True after the user pauses mChatAudioPlayer, so the next play resumes with start() instead
     * of preparing again.
     */
    private var isPaused: Boolean = false
    /**
     * 120,000 ms is two minutes; it is both the recording timer length and the progress maximum
     * while recording.
     */
    private val MAX_AUDIO_RECORDING: Long = 120_000 // ms
    /**
     * The recording states are consecutive after ON_NORMAL (0): 1 while recording, 2 after
     * stopping, 3 while playing back.
     */
    private var ON_RECORDING: Int = ON_NORMAL + 1
    private var ON_STOP_RECORDING: Int = ON_RECORDING + 1
    private var ON_PLAYING: Int = ON_STOP_RECORDING + 1

    /**
     * Holds ON_NORMAL, ON_RECORDING, ON_STOP_RECORDING or ON_PLAYING; recordAudio moves to
     * recording, stopping or the timer moves to stopped, playRecordedAudio moves to playing, and
     * showRecordPopup and dismissal reset to normal.
     */
    private var voiceRecordStatus: Int = 0

    /**
     * Views of the record dialog, found once in setupRecordVoiceDialog; each may be null, so every
     * use goes through ?.
     */
    private var tvRecordVoiceTime: TextView? = null
    private var voiceProgress: CircularSeekBar? = null
    private var btnVoiceRecord: ImageButton? = null
    private var btnSendVoice: Button? = null

    /**
     * The list the adapter is built with and given again in setData; chatMessageChange refills it
     * in place so both sides keep the same instance.
     */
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

        /**
         * Lives in the companion, so one value is shared by every instance; newInstance and
         * onCreate both write it.
         */
        @Suppress("VariableNaming")
        private var mNum: Int = 0

        fun getMNum(): Int {
            return mNum
        }

        fun setMNum(i: Int) {
            mNum = i
        }

        /**
         * @return A new instance of fragment ChatFragmentUpdate with [num] in its arguments.
         */
        @JvmStatic
        fun newInstance(num: Int) = ChatFragmentUpdate()
            .apply {
                val bundle = Bundle()
                    .apply { putInt("num", num) }
                mNum = num
                arguments = bundle
            }

        /**
         * These JvmStatic helpers forward to instance methods of the passed fragment; the string
         * argument here is not read, only finishRequest runs.
         */
        @JvmStatic
        fun onUiUpdate(
            s: String,
            update: ChatFragmentUpdate
        ) = update.finishRequest()

        @JvmStatic
        fun onPrepareRequested(update: ChatFragmentUpdate) = update.prepareRequest()

        @JvmStatic
        fun scrollChatToBottom(update: ChatFragmentUpdate) = update.scrollToBottom()

        /**
         * Posts an AlertMessageRunnable with the message on the activity's UI thread.
         */
        @JvmStatic
        fun onAlertMessage(activity: MainActivity, s: String) = activity.runOnUiThread(AlertMessageRunnable(
            activity,
            s
        ))

        /**
         * Forwards to onGalleryClick, which asks the host to open the gallery picker.
         */
        @JvmStatic
        fun onLayoutClick(update: ChatFragmentUpdate, view: View) = update.onGalleryClick(
            update,
            view
        )

        /**
         * The view argument is not read; the call only re-evaluates the action bar from the
         * current selection.
         */
        @JvmStatic
        fun onActionBarClick(update: ChatFragmentUpdate, view: View) = update.refreshActionBar()

        @JvmStatic
        fun onEmoCheckedChanged(update: ChatFragmentUpdate, buttonView: CompoundButton, isChecked: Boolean) = update.onEmoCheckedChange(update, buttonView, isChecked)
    }

    private var limit: Int = 0
    private var offset: Int = 0

    /**
     * Set by the record button from a RECORD_AUDIO check.
     */
    private var audioPermissionGranted: Boolean = false

    /**
     * Progress refresh interval in milliseconds, roughly 30 updates a second.
     */
    private val PROGRESS_FRAME_INTERVAL = 33L
    /**
     * eTime holds the playing message's duration and sTime its current position, both in
     * milliseconds.
     */
    private var eTime = 0
    private var sTime = 0

    /**
     * Polls mChatAudioPlayer every 33 ms and copies the position into the row's seek bar; when the
     * position equals the duration, or has gone past it, the play box is unchecked and polling
     * stops. Example: duration 4000 and position 1200 set progress to 1200 and repost; position
     * 4000 ends the loop.
     */
    private val updateChatVoiceAnimation = object : Runnable {
        override fun run() {
            // Once the player is released and set to null (on completion or in onDestroy) the
            // runnable returns without reposting, which ends the loop.
            val player = mChatAudioPlayer ?: return
            if (eTime >= player.currentPosition) {
                sTime = player.currentPosition
                // eTime == sTime means playback has reached the end.
                if (eTime == sTime) {
                    cbPlay?.isChecked = false
                    mHandler.removeCallbacks(this)
                    return
                }
                chatVoiceProgress?.progress = sTime
                mHandler.postDelayed(this, PROGRESS_FRAME_INTERVAL)
            } else {
                // Position beyond duration: uncheck the play box and stop polling.
                cbPlay?.isChecked = false
                mHandler.removeCallbacks(this)
            }
        }
    }

    /**
     * Bound to the main looper, so the progress runnable and the views it touches run on the UI
     * thread.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The play box and seek bar of the row now playing, captured in onAudioPlayPrepared so the
     * runnable updates that row.
     */
    private var cbPlay: CheckBox? = null
    private var chatVoiceProgress: SeekBar? = null
    /**
     * msgId of the message whose audio was last prepared, or empty when none; audioPlay compares
     * it with the tapped message to detect a switch.
     */
    private var prevAudio: String = ""

    /** Called once the chat audio player is prepared: starts playback and the progress updates. */
    private fun onAudioPlayPrepared(chat: XPSimpleChat, cbPlay: CheckBox?, chatVoiceProgress: SeekBar?) {
        chat.isPlaying = true
        Log.v(TAG, "VOICE.LOG setOnPreparedListenerx")
        // Recording the message id and the row views before start() makes the runnable and later
        // switches target this message.
        prevAudio = chat.msgId
        this.cbPlay = cbPlay
        this.chatVoiceProgress = chatVoiceProgress
        // Duration and position are read after preparation has finished, when the player can
        // report them.
        eTime = mChatAudioPlayer?.duration ?: 0
        sTime = mChatAudioPlayer?.currentPosition ?: 0
        Log.v(TAG, "==========> sTime=$sTime / eTime=$eTime")
        mChatAudioPlayer?.start()
        // The first progress update comes 33 ms after playback starts.
        mHandler.postDelayed(updateChatVoiceAnimation, PROGRESS_FRAME_INTERVAL)
    }

    /**
     * Asks the host activity to act on a menu id by posting NOTI_BUTTON_CLICK with a "menu-click"
     * AppNotifyData carrying the id and _must=Y; this file uses "profile-image-camera",
     * "chat-image-gallery" and "select-mp3-file".
     */
    private fun sendMenuClick(id: String) {
        val notifyData = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y",
        )
        // When the fragment is detached nothing is posted.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                AppDefine.NOTI_BUTTON_CLICK,
                notifyData,
                0,
            )
        }
    }

    /**
     * Converts recordingLength from milliseconds to seconds rounded to nearest and sends at least
     * 1. Example: 2400 gives 2, 2500 gives 3, and 400 gives 0, which is sent as 1.
     */
    private fun sendVoice(file: File) {
        Log.d("************ REQUEST ->", "voice send")
        Log.v(TAG, "recordingLength=$recordingLength")
        val duration = (recordingLength / 1_000).roundToInt()
        LogHelper.logVerboseInt("sendChatVoice:duration=", duration, Log, TAG)
        sendChatVoice(
            if (duration <= 0) 1 else duration,
            file,
        )
        // Closing the dialog through showRecordPopup also resets its timer text, progress, state
        // and button.
        showRecordPopup(false)
    }


    /**
     * Reads uid and name from the parameters, builds the emoticon, quick message and quick
     * emoticon lists, and wires every input-bar listener. It must run before startFragment, which
     * needs uid.
     */
    private fun setupLayout() {
        uid = getParameter().getString("uid")
        name = getParameter().getString("name")

        // The location icon shows only when isGuarding() is true, that is when role_in_family is
        // 1.
        chatActionBar.ivLocation.isVisible = isGuarding()

        // Everything below needs the activity; when the fragment is detached, none of the adapters
        // or listeners are set up.
        val cActivity = activity ?: return
        unReadChatMsgCount = (cActivity as MainActivity).getUIObjectUnReadChatMsgCount(uid)

        // The recorder writes to, and sendVoice reads from, this single file.
        outputFile =
            cActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/recording.amr"

        val emojis = ChatUtills.getEmojiIcons(cActivity)
        val quickEmojis = ChatUtills.getQuickEmojiIcons(cActivity)
        val quickMsgs = ChatUtills.getQuickMsgs(cActivity)

        /** Message recycleViews */
        mChatEmoticonAdapter =
            createChatEmoticonAdapter(cActivity.applicationContext, emojis)
        mChatQuickAdapter = createQuickChatAdapter(
            cActivity.applicationContext,
            quickMsgs
        )

        /** Quick Emoji recycleViews */
        mEmoQuickAdapter = createQuickChatEmoticonAdapter(
            cActivity.applicationContext,
            quickEmojis
        )
        // The emoticon panel is a four-column grid spaced by chat_emoticon_space.
        binding.icvEmo.emoRecyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.icvEmo.emoRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                resources.getDimensionPixelOffset(R.dimen.chat_emoticon_space),
                true
            )
        )
        binding.icvEmo.emoRecyclerView.adapter = mChatEmoticonAdapter
        binding.quickMessageRecyclerView.adapter = mChatQuickAdapter
        binding.vwEmptyChatView.quickEmoRecyclerView.adapter = mEmoQuickAdapter

        // Redraws the three lists after their adapters are attached.
        mChatEmoticonAdapter.notifyDataSetChanged()
        mChatQuickAdapter.notifyDataSetChanged()
        mEmoQuickAdapter.notifyDataSetChanged()
        // Checking the emoticon toggle shows the panel, and unchecking it closes the panel.
        inputBinding.cbEmo.setOnCheckedChangeListener { buttonView, isChecked ->
            onEmoCheckedChange(this, buttonView, isChecked)
        }


        // Device groups listed in needToHideMp3Option get no audio attach button.
        if(needToHideMp3Option()){
            inputBinding.btnAddAudio.isVisible = false
        }else{
            inputBinding.btnAddAudio.isVisible = true
        }
        // Closes the keyboard and emoticon panel, then opens the record dialog only if
        // RECORD_AUDIO and, below Android 10, WRITE_EXTERNAL_STORAGE are both granted; otherwise
        // it requests them with PERMISSION_REQUEST_RECORD_VOICE, which the permission-result-noti
        // branch of notifyEvent handles.
        inputBinding.btnRecord.setOnClickListener {
            clearInputFocus()
            closeEmo()
            val recordActivity = activity
            if (recordActivity != null) {
                val act = recordActivity as MainActivity
                audioPermissionGranted =
                    ContextCompat.checkSelfPermission(act, "android.permission.RECORD_AUDIO") == 0
                Log.v("PermissionHandler", "checkStorage")
                // Storage permission is only needed below Android 10
                storagePermissionGranted = Build.VERSION.SDK_INT >= 29 ||
                        ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                if (audioPermissionGranted && storagePermissionGranted) {
                    showRecordPopup(true)
                } else {
                    Log.v("PermissionHandler", "requestRecordVoice")
                    // Below API 29 both permissions are requested together, on newer versions only
                    // the microphone.
                    if (Build.VERSION.SDK_INT < 29) {
                        ActivityCompat.requestPermissions(
                            act,
                            arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"),
                            MainActivity.PERMISSION_REQUEST_RECORD_VOICE
                        )
                    } else {
                        ActivityCompat.requestPermissions(act, arrayOf("android.permission.RECORD_AUDIO"), MainActivity.PERMISSION_REQUEST_RECORD_VOICE)
                    }
                }
            }
        }
        // The attach-file button opens the file popup and closes the keyboard and emoticon panel.
        inputBinding.btnAddFile.setOnClickListener { view -> onFileButtonClick(this, view) }

        // Touching the message list hides the keyboard and emoticon panel; onInputTouch returns
        // false, so the list still scrolls.
        binding.chatRecyclerView.setOnTouchListener{ v,  event -> onInputTouch(this, v, event)}


        // Input is passed through EmojiExcludeFilter, and the field uses the default typeface.
        inputBinding.etChat.filters = arrayOf(EmojiExcludeFilter())
        inputBinding.etChat.setTypeface(Typeface.DEFAULT)
        // Gaining focus schedules onCloseEmoDelayed after 500 ms; losing focus shows the quick
        // message list and sets closeFlag.
        inputBinding.etChat.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onInputFocusChange(this, view, hasFocus) }
        inputBinding.etChat.addTextChangedListener(mTextWatcher)
        inputBinding.btnSendText.setOnClickListener { view -> onSendTextClick(this, view) }
        inputBinding.btnAddAudio.setOnClickListener { view -> onVoiceButtonClick(this, view) }
        inputBinding.btnAddCam.setOnClickListener { view -> onCameraClick(this, view) }
        inputBinding.btnAddImage.setOnClickListener { view -> onGalleryClick(this, view) }

    }



    /**
     * Dispatches host notifications by data.type; unknown types fall through the when and are
     * ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        // A null notification is logged nowhere and simply returns here.
        LogHelper.logDebugData("notifyEvent:", data ?: return, appLog, TAG)
        if (data == null || data.type == null) {
            return
        }
        when (data.type) {
            "chat-message-arrive" -> try {
                val content = data.getString("content")
                val jsonObject = JSON.parse(content, JsonObject::class.java)!!
                val msgId = jsonObject.get("msg_id").asString
                val sender = jsonObject.get("sender").asString
                appLog.v(TAG, "chat-message-arrive:content=" + jsonObject)
                appLog.v(TAG, "chat-message-arrive:sender = uid " + uid+ " "+ sender + " msgId = "+  msgId)
                // Messages from the chat partner pass directly; any other sender is checked
                // against the watch user.
                if (uid != sender) {
                    if (getActivity() == null) {
                        return
                    }
                    val ui = (getActivity() as MainActivity).getUIObjectWatch(uid)
                    val watchUserId = ui.user.userId
                    appLog.v(TAG, "chat-message-arrive:sender = userId "+ watchUserId + " "+ sender + " msgId = "+  msgId)
                    if (!watchUserId.equals(sender, ignoreCase = true)) {
                        return
                    }
                }
                newChatMessage()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "notify-chat-voice-tick" -> {
                val tick = data.getInt("tick")
                val min = tick / 60
                val sec = tick % 60
                val str = String.format("%02d", min) + ":" + String.format(
                    "%02d",
                    sec
                )
                voiceProgress?.setProgress(tick)
                tvRecordVoiceTime?.visibility = View.VISIBLE
                tvRecordVoiceTime?.text = str
                tvRecordVoiceTime?.setTextColor(resources.getColor(R.color.colorAccent, null))
            }

            "page-selected" -> setActionBarOn()
            "mp3-file-selected" -> {
                try {
                    val filePath = data.getString("filePath")
                    val fileRealPath = data.getString("fileRealPath")
                    appLog.v(TAG, "filePath=$filePath")
                    appLog.v(TAG, "fileRealPath=$fileRealPath")
                    val mp3File = File(fileRealPath)


                    // checkMp3FileSize returns false on any error, so unreadable files take the
                    // size-over path.
                    if(checkMp3FileSize(mp3File)) {
                        val fileName: String = mp3File.name
                        sendChatMp3(mp3File, fileName)

                    }else{
                        if (activity != null) {
                            (activity as MainActivity).displayMessage(getString(R.string.chat_label_mp3_file_size_over_title), getString(R.string.chat_label_mp3_file_size_over_text))
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "page-reopen" -> updateUI(true)
            "image-selected-camera", "image-selected-gallery" -> {
                val filePath = data.getString("filePath")
                val fileRealPath = data.getString("fileRealPath")
                LogHelper.logVerboseConcat("filePath=", filePath, appLog, TAG)
                appLog.v(TAG, "fileRealPath=$fileRealPath")
                val bitmap = BitmapFactory.decodeFile(filePath) ?: return
                appLog.v(TAG, "sendChat:image:bitmap=" + bitmap.byteCount)
                val image = File(fileRealPath)
                val format = image.extension
                sendImage(bitmap, format)
            }
            "permission-result-noti" -> {
                val requestCode = data.getInt("requestCode")
                val isGranted = data.getBoolean("isGranted")
                appLog.v(TAG,"permission-result-noti:requestCode:" + requestCode + " / isGranted:" + isGranted)
                when (requestCode) {
                    // Storage for voice chat
                    MainActivity.PERMISSION_REQUEST_STORAGE_VOICE_CHAT -> {
                        if (isGranted) {
                            appLog.v(TAG,"PERMISSION_REQUEST_STORAGE_VOICE_CHAT:granted")
                            return
                        } else {
                            if (getActivity() == null) {
                                return
                            }
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                    }
                    // Camera; storage is requested as well on older Android versions
                    MainActivity.PERMISSION_REQUEST_CAMERA -> {
                        if (isGranted) {
                            val activity: MainActivity
                            if (getActivity() != null) {
                                val mainActivity: MainActivity = (getActivity() as MainActivity?)!!
                                Log.v("PermissionHandler", "checkStorage")
                                if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(
                                        mainActivity,
                                        "android.permission.WRITE_EXTERNAL_STORAGE"
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    if (getActivity() != null) {
                                        activity = (getActivity() as MainActivity?)!!
                                        Log.v("PermissionHandler", "requestStorage")
                                        ActivityCompat.requestPermissions(
                                            (activity),
                                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                            MainActivity.PERMISSION_REQUEST_CAMERA
                                        )
                                        (getActivity() as MainActivity).displayMessage(
                                            "",
                                            getString(
                                                R.string.permission_noti_file_storage_denied
                                            )
                                        )
                                        return
                                    }
                                }
                            }
                            // Reached on Android 10 and newer, or when storage is already granted.
                            sendMenuClick("profile-image-camera")
                            return
                        } else if (getActivity() == null) {
                            return
                        } else {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_camera_denied)
                            )
                            return
                        }
                    }
                    // Voice recording: needs the microphone and, on older Android versions, storage
                    MainActivity.PERMISSION_REQUEST_RECORD_VOICE -> {
                        if (getActivity() == null) {
                            return
                        }
                        val mainActivity = getActivity() as MainActivity
                        if (ContextCompat.checkSelfPermission(
                                mainActivity,
                                "android.permission.RECORD_AUDIO"
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_mic_denied)
                            )
                            return
                        }
                        val activity = getActivity() as MainActivity
                        Log.v("PermissionHandler", "checkStorage")
                        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(
                                activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                        // Both checks passed, so the record dialog opens as if the record button
                        // had been tapped with permissions in place.
                        showRecordPopup(true)
                        return
                    }
                    // Storage for picking a chat image from the gallery
                    MainActivity.PERMISSION_REQUEST_STORAGE -> {
                        if (isGranted) {
                            sendMenuClick("chat-image-gallery")
                            return
                        } else if (getActivity() == null) {
                            return
                        } else {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                    }
                    // Storage for picking an mp3 file
                    MainActivity.PERMISSION_REQUEST_STORAGE_MP3 -> {
                        if (isGranted) {
                            sendMenuClick("select-mp3-file")
                            return
                        } else if (getActivity() == null) {
                            return
                        } else {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                    }
                    else -> return
                }
            }
        }
    }



    /**
     * Records the screen view and event with the activity, then sets mNum from the "num" argument,
     * or 1 when there are no arguments; the !! casts throw if the fragment has no activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState ?: Bundle.EMPTY, appLog, TAG)
        super.onCreate(savedInstanceState)
        // AppLogger receives the activity and TAG.
        AppLogger.recordScreenView((getActivity() as MainActivity?)!!, this.TAG, "Chat Page")
        AppLogger.eventTracking((getActivity() as MainActivity?)!!, this.TAG)
        if (arguments != null) {
            mNum = (arguments?.getInt("num") ?: 0)
        } else {
            mNum = 1
        }
    }
    /**
     * The order is needed: both dialogs must exist before setupLayout wires buttons that show
     * them, and setupLayout sets uid before startFragment loads the user and adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logVerboseBundle("savedInstanceState:saved=", savedInstanceState ?: Bundle.EMPTY, appLog, TAG)
        setupRecordVoiceDialog()
        setupFileSelectDialog()
        setupLayout()
        setupKeyboardListener()

        // reverseLayout true puts position 0 at the bottom, so the newest message (index 0 after
        // the descending sort) sits at the bottom and scrolling to 0 means scrolling down.
        linearLayoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);

        // With no item animator, the notifyItemRangeChanged call in chatMessageChange redraws
        // without change animations.
        binding.chatRecyclerView.itemAnimator = null
        binding.chatRecyclerView.setHasFixedSize(false)
        binding.chatRecyclerView.setLayoutManager(linearLayoutManager)

        startFragment()

        // Runs after startFragment, so initializeChatDatabase has already passed uid and this
        // listener to the view model.
        chatViewModel.fetchChats(activity as MainActivity)

        // true shows the first progress wheel and false hides it; the !! throws on a null value.
        chatViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it!!) {
                prepareRequest()
            } else {
                finishRequest()
            }
        })

    }

    /**
     * Fills the empty-chat header with the partner's profile image and name, then posts a
     * DeleteToastRunnable with the last message id 2000 ms later.
     */
    fun updateUI(isForAddNew: Boolean) {
        var url: Any
        appLog.v(TAG, "updateUI:uid=" + uid)
        // With a file id, the image URL is IMAGE_URL_FORMAT with PROFILE_ID_KEY replaced by that
        // id; otherwise a default drawable is loaded.
        url = if (xpChildUser.file.id.length > 0) {
            MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, xpChildUser.file.id)
        } else {
            R.drawable.ic_default_profile1
        }
        Glide.with(this).load(url).centerCrop().placeholder(R.drawable.ic_default_profile_2)
            .into(binding.vwEmptyChatView.ivEmptyProfile)
        binding.vwEmptyChatView.tvEmptyTitle.setText(xpChildUser.name)
        binding.vwEmptyChatView.tvDescription.text = String.format(getString(R.string.empty_chat), xpChildUser.name)
        // The last id is read now, so the runnable gets the value from this moment, not the one 2
        // seconds later.
        var lastMsgId = chatViewModel.getLastMsgId()

            Handler(Looper.getMainLooper()).postDelayed(DeleteToastRunnable(lastMsgId, this), 2000)

    }


    /**
     * A checked box starts or resumes the tapped message, and an unchecked box pauses it. A new
     * player reads the message's local file from ChatFileUtil and starts once prepareAsync
     * finishes; switching to another message first stops and releases the old player and clears
     * the old row's playing flag.
     */
    private fun audioPlay(position: Int, chat: XPSimpleChat, isChecked: Boolean, cbPlay: CheckBox, chatVoiceProgress: SeekBar) {
        if (isChecked) {
            try {

                // && binds tighter than ||: a new player is built when there is none, or when a
                // different message was playing before.
                if (mChatAudioPlayer == null || prevAudio.isNotEmpty() && prevAudio != chat.msgId) {
                    Log.v(TAG, "VOICE.LOG audioPlay prevAudio : $prevAudio, currentAudio : ${chat.msgId} ")
                    if (prevAudio.isNotEmpty() && prevAudio != chat.msgId) {
                        isPaused = false
                        mAdapter.updatePlayingFlag(prevAudio)
                        mChatAudioPlayer?.stop()
                        mChatAudioPlayer?.release()
                        finishPlaying()
                    }
                    // The new player is prepared asynchronously further down; onAudioPlayPrepared
                    // starts it.
                    mChatAudioPlayer = MediaPlayer()
                    val privateFolderPath = ChatFileUtil.getFilePath((activity as MainActivity), chat.msgId, chat.type)
                    Log.e(TAG, "fetchVoice path=$privateFolderPath")
                    mChatAudioPlayer?.setDataSource(privateFolderPath)
                    mChatAudioPlayer?.setOnPreparedListener {
                        onAudioPlayPrepared(chat, cbPlay, chatVoiceProgress)
                    }

                    // On completion the player is released and set to null, the old row's flag and
                    // prevAudio are cleared, and the row's bar is reset, so the polling runnable
                    // also stops.
                    mChatAudioPlayer?.setOnCompletionListener { mediaPlayer ->
                        Log.v(TAG, "VOICE.LOG setOnCompletionListener")
                        isPaused = false
                        if (mChatAudioPlayer != null) {
                            mediaPlayer.stop()
                            mediaPlayer.release()
                            mChatAudioPlayer = null
                        }
                        if (prevAudio.isNotEmpty()) {
                            mAdapter.updatePlayingFlag(prevAudio)
                            prevAudio = ""
                        }
                        finishPlaying()
                    }
                } else {
                    Log.v(TAG, "VOICE.LOG audioPlay Same Audio Clicking")
                }

                // After a pause the same player resumes from its current position instead of
                // preparing again.
                if (isPaused) {
                    eTime = mChatAudioPlayer?.duration ?: 0
                    sTime = mChatAudioPlayer?.currentPosition ?: 0
                    Log.v(TAG, "==========> sTime=$sTime / eTime=$eTime")
                    mChatAudioPlayer?.start()
                    mHandler.postDelayed(updateChatVoiceAnimation, PROGRESS_FRAME_INTERVAL)
                    isPaused = false
                } else {
                    mChatAudioPlayer?.prepareAsync()
                }

            } catch (e: Exception) {
                Log.e(TAG, "Error=$e")
                e.printStackTrace()
            }
        } else {
            // Pausing is done only while the player is actually playing; isPaused makes the next
            // check resume.
            try {
                if (mChatAudioPlayer != null && mChatAudioPlayer!!.isPlaying) {
                    mChatAudioPlayer?.pause()
                    isPaused = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error=$e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Divides the byte length by 1,048,576 and accepts up to 5 MB. Example: 5,242,880 bytes is 5.0
     * and passes; 6,291,456 bytes is 6.0 and fails. Any exception leaves the result false.
     */
    private fun checkMp3FileSize(file: File): Boolean {
        var result = false
        try {
            var sizeInBytes = file.length()

            var sizeInMb = sizeInBytes.toFloat() / (1024 * 1024)

            Log.v(TAG, "checkMp3FileSize:sizeInBytes=$sizeInBytes")
            Log.v(TAG, "checkMp3FileSize:sizeInMb=$sizeInMb")

            if (sizeInMb <= 5) {
                result = true
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkMp3FileSize has error")
            e.printStackTrace()
        }

        return result
    }

    /**
     * Hides the keyboard through the activity and drops focus from the text field.
     */
    private fun clearInputFocus() {
        activity?.let { (it as MainActivity).hideKeyboard(inputBinding.etChat) }
        inputBinding.etChat?.clearFocus()
    }

    /**
     * Unchecks the emoticon toggle and, only while closeFlag is true, hides the panel 500 ms
     * later; with closeFlag false the panel stays visible. Unchecking a checked toggle fires its
     * listener, which calls closeEmo once more with the toggle already off.
     */
    private fun closeEmo() {
        try {
            inputBinding.cbEmo?.isChecked = false
            binding.icvEmo?.let {
                if (closeFlag) {
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        it.root.visibility = View.GONE
                    }, delayMilliSec)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "closeEmo():e:message=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Hides the quick message list 500 ms after the call.
     */
    private fun closeQuick() {
        try {
            binding.quickMessageRecyclerView?.let {
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    it.visibility = View.GONE
                }, delayMilliSec)
            }
        } catch (e: Exception) {
            Log.e(TAG, "quickMessageRecyclerView():e:message=" + e.message)
            e.printStackTrace()
        }
    }


    /**
     * Acts only when exactly one message is selected: it finds that message in mChats by msgId and
     * copies its "text" field to the clipboard with the message_copied string. The selection is
     * cleared and the action bar reset in every case.
     */
    private fun copyChatMessage() {
        var mListData: XPSimpleChat? = null

        if(mAdapter.selectedList.size == 1 ){
            for(chat in mChats){
                if(chat.msgId == (mAdapter.selectedList[0] as XPSimpleChat).msgId){
                    mListData = chat
                    break
                }
            }
            mListData?.let {
                when(it.data){
                    null -> {

                    }
                    else -> {
                        // A message without a "text" entry copies nothing.
                        val txt = if(it.data["text"] != null) it.data["text"].asString else null
                        txt?.let {
                            val msg = getString(R.string.message_copied)
                            ChatUtills.copyToClipBoard(msg, (activity as MainActivity).applicationContext, txt)
                        }
                    }
                }

            }
        }
        mAdapter.unSelectAll()
        refreshActionBar()
    }


    /**
     * Builds the message adapter with mChats and wires its callbacks: a selection change refreshes
     * the action bar, a voice toggle goes to audioPlay, and the three video actions go to play,
     * download and share.
     */
    private fun createChatAdapter(
        activity: Activity,
        context: Context,
        dataList: ArrayList<XPSimpleChat>,
        chatImg: String
    ): ChatAdapterUpdate {
        // Refreshes the unread count from the activity before the adapter is created.
        unReadChatMsgCount = (activity as MainActivity).getUIObjectUnReadChatMsgCount(uid)
        return ChatAdapterUpdate(
            activity,
            context,
            dataList,
            ChatImageClickListener(context, this, activity),
            { chat: XPSimpleChat, count: Int -> refreshActionBar() },
            { position: Int, chat: XPSimpleChat, isChecked: Boolean, cb: CheckBox, chatVoiceProgress: SeekBar -> audioPlay( position,  chat,  isChecked,  cb,  chatVoiceProgress)  },
            { chat: XPSimpleChat -> playChatShortVideo(chat) },
            { chat: XPSimpleChat -> downloadChatShortVideo(chat) },
            { chat: XPSimpleChat -> shareChatShortVideo(chat) },
            uid,
            chatImg,
            chatViewModel
        )
    }

    private fun createChatEmoticonAdapter(
        context: Context,
        dataList: ArrayList<XPChatEmoticon>
    ): ChatEmoticonAdapter {
        // A tapped emoticon is handled by EmoticonItemClickListener, which receives this fragment.
        return ChatEmoticonAdapterImpl(context, dataList, EmoticonItemClickListener(this))
    }

    private fun createQuickChatAdapter(
        context: Context,
        dataList: ArrayList<String>
    ): ChatQuickSuggestionAdapter {
        return QuickChatAdapterImpl(context, dataList, QuickChatClickListener(this))
    }

    private fun createQuickChatEmoticonAdapter(
        context: Context,
        dataList: ArrayList<XPChatEmoticon>
    ): EmoQuickSuggestionAdapter {
        return QuickChatEmoticonAdapterImpl(
            context,
            dataList,
            QuickChatEmoticonClickListener(this)
        )
    }

    /**
     * Deletes through the view model and afterwards re-evaluates, in showEmojiL, whether the
     * empty-chat emoticon row should show.
     */
    private fun deleteChatMessage(msgId: String) {
        chatViewModel.deleteMessage(getActivity() as MainActivity, msgId) { this.showEmojiL() }
    }

    /**
     * Without storage permission it requests it and stops, so the user must tap again. With a
     * local copy that file is saved to the download folder; otherwise the video is downloaded
     * under the progress wheel first.
     */
    private fun downloadChatShortVideo(chat: XPSimpleChat) {
        coroutineScope.launch {
            (getActivity() as MainActivity?)?.also { activity ->
                if (!PermissionHelper.checkStorage(activity)) {
                    PermissionHelper.requestStorage(activity)
                } else {
                    val checkFileExist = ChatFileUtil.checkFileExist(activity, chat.msgId, chat.type)
                    if (checkFileExist) {
                        val path = ChatFileUtil.getFilePath(activity, chat.msgId, chat.type)
                        ChatFileUtil.saveVideoToDownloadFolder(activity, path)
                    } else {
                        prepareRequest()
                        val filePath = chatViewModel.downloadVideo(activity, chat)
                        finishRequest()
                        ChatFileUtil.saveVideoToDownloadFolder(activity, filePath)
                    }
                }
            }
        }
    }


    /**
     * Resets the row's bar to 0 of 100 on the main thread and makes it non-interactive.
     */
    private fun finishPlaying() {
        // Reset the voice progress bar on the main thread
        Handler(Looper.getMainLooper()).post {
            chatVoiceProgress?.isClickable = false
            chatVoiceProgress?.isFocusable = false
            chatVoiceProgress?.max = 100
            chatVoiceProgress?.progress = 0
        }
    }

    /**
     * inSampleSize 4 decodes at a quarter of the width and height, one sixteenth of the pixels.
     */
    private fun getBitmapFromLocalPath(path: String, sampleSize: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * Returns 0 for a null list or a layout manager that is not a LinearLayoutManager.
     */
    private fun getFirstVisiblePosition(recyclerView: RecyclerView?): Int {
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

    /**
     * Passing this fragment to onInit makes it the listener that receives chatMessageChange and
     * notChatFoundOnServer.
     */
    private fun initializeChatDatabase() {
        dbHelper = (getActivity() as MainActivity).xchatDBHelper
        chatViewModel.onInit(
            getActivity() as MainActivity,
            uid,
            this@ChatFragmentUpdate
        )
    }

    /**
     * role_in_family 1 enables the location icon in the action bar.
     */
    private fun isGuarding(): Boolean {
        return parameter.getInt("role_in_family") == 1
    }

    /**
     * Asks the host to open the video view by posting a "menu-click" with id "chat-video" plus
     * uid, msgId and the video path; exceptions are printed and swallowed.
     */
    private fun moveToChatShortVideoView(uid: String?, msgId: String?, videoData: String?) {
        try {
            appLog.v(TAG, "moveToChatShortVideoView:uid=" + uid + ", msgId=" + msgId + ", videoData=" + videoData)
            val nData: AppNotifyData = AppNotifyData("menu-click")
            nData.setParam("id", "chat-video")
            nData.setParam("_must", "Y")
            nData.setParam("uid", uid)
            nData.setParam("msgId", msgId)
            nData.setParam("videoData", videoData)
            (getActivity() as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK,
                nData,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True for a fixed list of watch group names; XGO2 and X6 are hidden only when their cache
     * flags are off. Example: "X6" with x6ShowMp3 true shows the option, while "X6E" is hidden
     * regardless, and any unlisted name shows it.
     */
    private fun needToHideMp3Option(): Boolean {
        val watch = (getActivity() as MainActivity).getUIObjectWatch(parameter.getString("uid"))
        val groupName = watch.groupName
        return groupName == "TELVANEX_GO" || groupName == "XGO3" || (groupName == "XGO2" && !appCacheData.xgo2ShowMp3) || (groupName == "X6" && !appCacheData.x6ShowMp3) || groupName == "X6E" || groupName == "X6PRO" || groupName == "X6PROE" || groupName == "X6SE" || groupName == "X6S" || groupName == "KIDZI" || groupName == "XGO3V2" || groupName == "XGO3G2K" || groupName == "LETSGO"
    }

    /**
     * Asks the view model to fetch messages newer than those already loaded.
     */
    private fun newChatMessage() {
        chatViewModel.fetchNewChatMessage(getActivity() as MainActivity)
    }

    /**
     * Without a local file the video is downloaded under the progress wheel and opened with the
     * returned data; a null result opens nothing, but the wheel still hides. With a local file,
     * its path is opened directly.
     */
    private fun playChatShortVideo(chat: XPSimpleChat) {
        coroutineScope.launch {
            val context = activity as MainActivity? ?: return@launch
            if (!ChatFileUtil.checkFileExist(context, chat.msgId, chat.type)) {
                prepareRequest()

                chatViewModel.downloadVideo(context, chat)?.let { videoData ->
                    moveToChatShortVideoView(uid, chat.msgId, videoData)
                }

                finishRequest()
            } else {
                ChatFileUtil.getFilePath(context, chat.msgId, chat.type)?.let { videoPath ->
                    moveToChatShortVideoView(uid, chat.msgId, videoPath)
                }
            }
        }
    }

    /**
     * Plays the recording and advances the dialog progress by 100 every 100 ms up to
     * recordingLength. Example: 3200 ms gives a maximum of 3200 and about 32 ticks. Send is
     * disabled until playback stops.
     */
    private fun playRecordedAudio() {
        voiceRecordStatus = ON_PLAYING
        btnVoiceRecord?.setImageResource(R.drawable.btn_voice_stop)
        voiceProgress?.max = recordingLength.toInt()
        voiceProgress?.progress = 0
        btnSendVoice?.isEnabled = false

        try {
            // The player is created once per dialog session and prepared again on every play,
            // which a stopped MediaPlayer allows.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.setDataSource(outputFile)
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()

            appLog.v(TAG, "playRecordedAudio:size=" + outputFile?.toByteArray()?.size)
            appLog.v(TAG, "playRecordedAudio:recordingLength=" + recordingLength)
            audioPlayingCountDown?.cancel()

            // The timer runs for the recorded length; onFinish stops the player and returns to the
            // stopped state.
            audioPlayingCountDown = object : CountDownTimer(recordingLength.roundToLong(), 100) {
                override fun onTick(l: Long) {
                    voiceProgress?.run {
                        progress = progress + 100
                    }
                }

                override fun onFinish() {
                    voiceRecordStatus = ON_STOP_RECORDING
                    mediaPlayer?.stop()
                    stopRecordedAudio()
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records mono AMR-NB at 8000 Hz and 5150 bps into outputFile, with a 120-second timer that
     * adds 100 ms per tick to recordingLength and the progress. At the limit, onFinish stops and
     * releases the recorder.
     */
    private fun recordAudio() {
        appLog.v(TAG, "recordAudio")
        try {
            voiceRecordStatus = ON_RECORDING
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_stop)
            tvRecordVoiceTime?.visibility = View.VISIBLE
            tvRecordVoiceTime?.setTextColor(resources.getColor(R.color.colorAccent, null))
            voiceProgress?.max = MAX_AUDIO_RECORDING.toInt()
            btnSendVoice?.isEnabled = false

            // A recorder left from an earlier run is reused without being reconfigured.
            if (audioRecorder == null) {
                audioRecorder = MediaRecorder()
                audioRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                audioRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                audioRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                audioRecorder?.setOutputFile(outputFile)
                audioRecorder?.setAudioChannels(1)
                audioRecorder?.setAudioEncodingBitRate(5150)
                audioRecorder?.setAudioSamplingRate(8000)
            }
            audioRecorder?.prepare()
            audioRecorder?.start()
            // Reset after start so each recording counts from zero.
            recordingLength = 0f

            // Tracks the recorded length and stops the recorder once the limit is reached
            audioRecordingCountDown = object : CountDownTimer(MAX_AUDIO_RECORDING, 100) {
                override fun onTick(l: Long) {
                    recordingLength += 100
                    voiceProgress?.progress = recordingLength.toInt()
                }

                override fun onFinish() {
                    voiceRecordStatus = ON_STOP_RECORDING
                    audioRecorder?.stop()
                    audioRecorder?.release()
                    audioRecorder = null
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
            audioRecorder?.release()
            audioRecorder = null
            voiceRecordStatus = ON_NORMAL
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_record)
            tvRecordVoiceTime?.visibility = View.INVISIBLE
            (activity as MainActivity?)?.showFailedMessage(TAG + "recordAudio:error=" + e.message)
        }
    }

    /**
     * With a selection the bar turns selection-coloured, shows the delete icon and count, and
     * hides the profile, title, call, watch name, location and more icons; with none, normal mode
     * returns. ivCopy is touched only when the first selected message is TEXT: shown for one
     * selection, hidden for more.
     */
    private fun refreshActionBar() {
        if (mAdapter.selectedList.size > 0) {
            chatActionBar.root.setBackgroundColor((activity as MainActivity).getColor(R.color.colorb022e55))
            chatActionBar.ivDelete.visibility = View.VISIBLE
            chatActionBar.tvSelectedCount.visibility = View.VISIBLE
            chatActionBar.tvSelectedCount.text = mAdapter.selectedList.size.toString()
            val chat = mAdapter.selectedList[0] as XPSimpleChat
            if(chat.type == "TEXT") {
                chatActionBar.ivCopy.visibility = if (mAdapter.selectedList.size == 1) View.VISIBLE else View.GONE
            }
            chatActionBar.ivProfileImage.visibility = View.GONE
            chatActionBar.tvTitle.visibility = View.GONE
            chatActionBar.ivCall.visibility = View.GONE
            chatActionBar.tvWatchName.visibility = View.GONE
            chatActionBar.ivLocation.visibility = View.GONE
            chatActionBar.ivMore.visibility = View.GONE
        } else {
            chatActionBar.root.setBackgroundColor((activity as MainActivity).getColor(R.color.colorAccent))
            chatActionBar.ivDelete.visibility = View.GONE
            chatActionBar.ivCopy.visibility = View.GONE
            chatActionBar.tvSelectedCount.visibility = View.GONE
            chatActionBar.ivCall.visibility = View.VISIBLE
            chatActionBar.ivLocation.visibility = if(isGuarding()) View.VISIBLE else View.GONE
            chatActionBar.ivMore.visibility = View.GONE

            chatActionBar.ivProfileImage.visibility = View.VISIBLE
            chatActionBar.tvTitle.visibility = View.VISIBLE
            chatActionBar.tvWatchName.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the page progress wheel, then either shows the list and, after the next layout pass,
     * scrolls to position 0, the bottom in this reversed layout, or hides the list when there are
     * no messages.
     */
    private fun scrollToBottom() {
        binding.progressWheel.visibility = View.GONE
        val chats = mChats

        if (chats.isNotEmpty()) {
            binding.chatRecyclerView.visibility = View.VISIBLE
            // Posting waits until the list has laid out the new data before scrolling.
            binding.chatRecyclerView.post(Runnable {
                linearLayoutManager.scrollToPosition(0)
                binding.chatRecyclerView.scrollTo(0, 0)
            })
        } else {
            binding.chatRecyclerView.visibility = View.GONE
        }
    }

    private fun scrollToBottomWithScroll() {
        // Smooth scroll to the newest message, used by the tvScroll button.
        binding.chatRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * Scans the whole list and keeps the last matching index, removes that one entry, and returns
     * the index, or -1 if absent. Example: ["a","b","a"] with target "a" returns 2 and leaves
     * ["a","b"].
     */
    private fun searchMsgExistance(target: String): Int {
        var i = -1
        for (index in msgIds.indices) {
            if (msgIds.get(index) == target) {
                Log.v(TAG, "target=" + msgIds.get(index).toString())
                i = index
            }
        }
        if (i >= 0) {
            msgIds.removeAt(i)
        }
        return i
    }

    /**
     * Drops the request while the 2-second emoticon lock is set; otherwise sets the lock and sends
     * through the view model.
     */
    internal fun sendChatEmoticon(uid: String, emoticonId: ChatEmoticonType) {
        if (!isEmojiIconSending) {
            setSendingEmojiDelayPrevention()
            chatViewModel.sendChatEmotiIcon(emoticonId, activity as MainActivity)
        }
    }

    /**
     * Opens the file with MediaPlayer.create only to read its duration, releases it, and sends
     * with whole seconds from integer division. Example: 185,900 ms gives 185. A file that create
     * cannot open yields null, and nothing is sent.
     */
    private fun sendChatMp3(audio: File, fileName: String) {
        //convert millis to appropriate time
        val durationPlayer =
            MediaPlayer.create(context, Uri.parse(audio.path)) ?: return
        val timeDuration = durationPlayer.duration / 1000
        durationPlayer.release()
        chatViewModel.sendChatMp3(audio, timeDuration, fileName, activity as MainActivity)
    }

    /**
     * Sends the text through the view model; the uid argument is not passed on.
     */
    internal fun sendChatText(uid: String, text: String) {
        appLog.v(TAG, "sendChatText()")
        chatViewModel.sendChatMsgText(text, activity as MainActivity)
    }

    private fun sendChatVoice(duration: Int, audio: File) {
        chatViewModel.sendChatVoice(audio, duration, activity as MainActivity)
    }

    /**
     * Sends the decoded bitmap with its extension as the format.
     */
    private fun sendImage(image: Bitmap, format: String) {
        chatViewModel.sendChatImage(image, format, activity as MainActivity)
        appLog.d("************ REQUEST ->", "image send")
    }

    /**
     * Makes the side menu full screen for the chat page, loads the profile image, title and watch
     * group name, and wires the call, location, delete, back and copy buttons; it returns 0 on
     * every path.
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
        // Falls back to the default profile drawable when the user has no file id.
        var fileId: Any = R.drawable.ic_default_profile1
        if (xpChildUser.file.id.isNotEmpty()) {
            fileId = MainActivity.IMAGE_URL_FORMAT.replace(
                MainActivity.PROFILE_ID_KEY,
                xpChildUser.file.id
            )
        }
        Glide.with(this).load(fileId).centerCrop()
            .placeholder(R.drawable.ic_default_profile_2)
            .into(chatActionBar.ivProfileImage)
        val mainActivity = activity as MainActivity
        val watchUid: String = parameter.getString("uid")
        val uiObjectWatch: XPWatch = mainActivity.getUIObjectWatch(watchUid)
        chatActionBar.tvTitle.text = xpChildUser.name
        chatActionBar.tvWatchName.text = uiObjectWatch.groupName
        chatActionBar.ivCall.setOnClickListener(View.OnClickListener {
            TelvanexNotifyExtensions.makePhoneCall(
                activity as MainActivity,
                countryPhoneCode,
                mobilePhoneNumber
            )
        })
        // Posts a "menu-click" for the map fragment's TAG with this chat's uid and name.
        chatActionBar.ivLocation.setOnClickListener(View.OnClickListener {
            val appNotifyData2: AppNotifyData = AppNotifyData("menu-click")
            appNotifyData2.setParam("id", MapBoxFragment.TAG)
            appNotifyData2.setParam("_must", "Y")
            appNotifyData2.setParam("uid", uid)
            appNotifyData2.setParam("name", name)
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, appNotifyData2, 0)
        })
        // Removes each selected message from the adapter and deletes it through the view model,
        // then clears the selection and resets the bar.
        chatActionBar.ivDelete.setOnClickListener(View.OnClickListener {
            for (next in mAdapter.selectedList) {
                mAdapter.deleteMessage(next.msgId)
                deleteChatMessage(next.msgId)
            }
            mAdapter.selectedList.clear()
            refreshActionBar()
        })
        // With messages selected, back only clears the selection and scrolls down; otherwise it
        // resets the bar and passes back to the activity.
        chatActionBar.ivBack.setOnClickListener(
            View.OnClickListener {
                if (mAdapter.selectedList.size > 0) {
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
     * Locks emoticon sending for 2000 ms.
     */
    private fun setSendingEmojiDelayPrevention() {
        isEmojiIconSending = true
        Handler(Looper.getMainLooper()).postDelayed({
            isEmojiIconSending = false
        }, 2000)
    }

    /**
     * Wires the file dialog rows: cancel closes it, camera and photo ask the host to open the
     * camera or gallery and then close it, and the file row only closes it. The file row is hidden
     * for groups listed in needToHideMp3Option.
     */
    private fun setupFileSelectDialog() {
        val uiObjectWatch: XPWatch =
            (activity as MainActivity).getUIObjectWatch(parameter.getString("uid"))
        var watchGroup = uiObjectWatch.group;
        var watchGroupName = uiObjectWatch.groupName;
        appLog.v(TAG, "watchGroupName=$watchGroupName, $watchGroup")
        fileSelectDialog =
            (activity as MainActivity).setBottomAlertDialog(R.layout.layout_add_file)
        var cardView: CardView?
        cardView = fileSelectDialog.findViewById<CardView>(R.id.btnCancel)
        if (cardView != null) {
            cardView.setOnClickListener(View.OnClickListener { showFilePopup(false) })
        }
        var lvCamera: ViewGroup? = fileSelectDialog.findViewById<ViewGroup>(R.id.lvCamera);
        if (lvCamera != null) {
            lvCamera.setOnClickListener(View.OnClickListener {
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

    /**
     * Pans the window instead of resizing it and listens for keyboard height. A positive height
     * shows the emoticon panel at exactly that height so it can replace the keyboard; zero means
     * the keyboard closed, and the panel is then hidden unless the emoticon toggle is on.
     */
    private fun setupKeyboardListener() {
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        heightProvider = HeightProvider((activity as MainActivity)).init()
            .setHeightListener(object : HeightProvider.HeightListener {
                override fun onHeightChanged(height: Int) {
                    try {
                        if (height > 0) {
                            Log.v(TAG, "onHeightChanged:height > 0 ")

                            //when the soft keyboard just shows, it will set emotion layout
                            keyboardHeight = height
                            binding.icvEmo.root.visibility = View.VISIBLE
                            binding.icvEmo.root.layoutParams?.run {
                                this.height = height
                            }
                            binding.icvEmo.root.requestLayout()

                        } else {
                            Log.v(TAG, "onHeightChanged:height==0")
                            if (!inputBinding.cbEmo.isChecked) {
                                Log.v(TAG, "onHeightChanged:height==0:cbEmo:false")
                                // Setting closeFlag before closeEmo is what lets the panel
                                // actually hide.
                                closeFlag = true;
                                closeEmo();
                            } else {
                                Log.v(TAG, "onHeightChanged:height==0:cbEmo:true")
                            }

                            // The quick message list reappears whenever the keyboard closes.
                            binding.quickMessageRecyclerView.visibility = View.VISIBLE
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Shows the mp3 confirmation prompt and closes the file popup.
     */
    private fun handleFileSelectClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.showMp3ConfirmPopUp()
        ChatFragment.showFilePopup(false)
    }

    /**
     * The keyboard is hidden first, and the panel then takes its place.
     */
    private fun showEmo() {
        clearInputFocus()
        binding.icvEmo.root.visibility = View.VISIBLE
    }

    /**
     * Checked shows the emoticon panel, unchecked closes it.
     */
    private fun onEmoCheckedChange(ChatFragment: ChatFragmentUpdate, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            ChatFragment.showEmo()
        } else {
            ChatFragment.closeEmo()
        }
    }

    /**
     * Opens the file popup and closes the keyboard and emoticon panel.
     */
    private fun onFileButtonClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.showFilePopup(true)
        ChatFragment.clearInputFocus()
        ChatFragment.closeEmo()
    }

    /**
     * Returns false so the touch still reaches the list for scrolling.
     */
    private fun onInputTouch(ChatFragment: ChatFragmentUpdate, view: View, motionEvent: MotionEvent): Boolean {
        ChatFragment.clearInputFocus()
        ChatFragment.closeEmo()
        return false
    }

    /**
     * Gaining focus schedules a close 500 ms later with closeFlag false, which unchecks the toggle
     * but leaves the panel in place under the keyboard; losing focus shows the quick list and arms
     * closeFlag.
     */
    private fun onInputFocusChange(ChatFragment: ChatFragmentUpdate, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            Handler(Looper.getMainLooper()).postDelayed({ onCloseEmoDelayed(ChatFragment) }, delayMilliSec)
        } else {
            ChatFragment.binding.quickMessageRecyclerView.visibility = View.VISIBLE
            ChatFragment.closeFlag = true
        }
    }

    /**
     * closeFlag must be false before closeEmo so the panel stays visible while the keyboard is up.
     */
    private fun onCloseEmoDelayed(ChatFragment: ChatFragmentUpdate) {
        ChatFragment.closeFlag = false
        ChatFragment.closeEmo()
    }

    /**
     * Sends the trimmed text; clearing the field first makes the text watcher swap the send button
     * back to the record button.
     */
    private fun onSendTextClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.Log.v(ChatFragment.TAG,"btnSendText() clicked")
        ChatFragment.resetScrollHandler()
        val text: String =  ChatFragment.inputBinding.etChat.text.toString().trim()
        ChatFragment.inputBinding.etChat.text.clear()
        ChatFragment.sendChatText(ChatFragment.uid,text)
    }

    /**
     * The audio button goes through the mp3 confirmation prompt before the picker opens.
     */
    private fun onVoiceButtonClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.showMp3ConfirmPopUp()
    }

    /**
     * Both buttons ask the host through sendMenuClick to open the camera or the gallery.
     */
    private fun onCameraClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.sendMenuClick("profile-image-camera")
    }

    private fun onGalleryClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.sendMenuClick("chat-image-gallery")
    }

    /**
     * Builds the record dialog and looks up its views once. On any dismissal it resets the state
     * to normal, zeroes the length, stops and releases the recorder and the playback player, and
     * cancels both timers; exceptions are printed.
     */
    private fun setupRecordVoiceDialog() {
        recordVoiceDialog = (activity as MainActivity).setBottomAlertDialog(R.layout.layout_chat_voice)
        recordVoiceDialog.setOnDismissListener { dialog ->
            try {
                voiceRecordStatus = ON_NORMAL
                recordingLength = 0f;
                audioRecorder?.let{
                    it.stop()
                    it.release()
                }
                audioRecorder = null
                mediaPlayer?.let{
                    it.stop()
                    it.release()
                }
                mediaPlayer = null
                audioRecordingCountDown?.cancel()
                audioPlayingCountDown?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        recordVoiceDialog.findViewById<ImageButton>(R.id.btnCancel)?.setOnClickListener { onRecordCancelClick(this, it) }
        voiceProgress =recordVoiceDialog.findViewById<CircularSeekBar>(R.id.voiceProgress)
        btnVoiceRecord =recordVoiceDialog.findViewById<ImageButton>(R.id.btnVoiceRecord)
        btnVoiceRecord?.setOnClickListener { onRecordButtonClick(this, it) }

        btnSendVoice =recordVoiceDialog.findViewById<Button>(R.id.btnSendVoice)
        btnSendVoice?.setOnClickListener { onSendVoiceClick(this, it) }

        tvRecordVoiceTime =recordVoiceDialog.findViewById<TextView>(R.id.tvRecordVoiceTime)
    }

    /**
     * Cancel resets and hides the dialog through showRecordPopup.
     */
    private fun onRecordCancelClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.showRecordPopup(false)
    }

    // Moves the voice dialog to its next step: record, stop recording, play or stop playing
    private fun onRecordButtonClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.Log.v(ChatFragment.TAG,"btnVoiceRecord clicked")
        if(ChatFragment.voiceRecordStatus == ChatFragment.ON_NORMAL){
            ChatFragment. recordAudio()
        }
        else if( ChatFragment.voiceRecordStatus == ChatFragment.ON_RECORDING ){
            // Stop taps before 1000 ms, fewer than ten 100 ms ticks, are ignored so no clip
            // shorter than a second is ended early.
            if (ChatFragment.recordingLength >= 1000){
                ChatFragment.stopRecordAudio()
            }
            else{
               ChatFragment. Log.v(ChatFragment.TAG,"btnVoiceRecord ON_RECORDING LESS THAN SECOND")
            }

        }
        else if( ChatFragment.voiceRecordStatus == ChatFragment.ON_STOP_RECORDING ){
            ChatFragment.playRecordedAudio()
        }
        else if( ChatFragment.voiceRecordStatus == ChatFragment.ON_PLAYING){
            ChatFragment.stopRecordedAudio()
        }
    }

    /**
     * Sends the file at outputFile when a path was set.
     */
    private fun onSendVoiceClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.outputFile?.let { ChatFragment.sendVoice(File(it)) }
    }

    /**
     * Shares the local copy if it exists, otherwise downloads it under the progress wheel first,
     * then hands the path to AppUtil.shareVideo.
     */
    private fun shareChatShortVideo(simple: XPSimpleChat) {
        coroutineScope.launch {
            val activity = (activity as MainActivity?) ?: return@launch
            val isExist = ChatFileUtil.checkFileExist(activity, simple.msgId, simple.type)
            val videoPath = if (isExist) {
                ChatFileUtil.getFilePath(
                    activity,
                    simple.msgId, simple.type
                )
            } else {
                prepareRequest()
                val filePath = chatViewModel.downloadVideo(activity, simple)
                finishRequest()
                filePath
            }

            AppUtil.shareVideo(activity, videoPath)
        }
    }

    /**
     * Shows the message on the UI thread, only while attached.
     */
    private fun showAlertMessage(msg: String) {

        if (activity != null)
            (activity as MainActivity).let { it.runOnUiThread { it.displayMessage("", msg) } }
    }

    /**
     * Shows or hides the file dialog through the activity; nothing happens while detached.
     */
    private fun showFilePopup(isNeedToShowPopup: Boolean) {
        if (activity != null) {
            val activity = activity as MainActivity?
            activity!!.showBottomPopupDialog(isNeedToShowPopup, fileSelectDialog)
        }
    }

    /**
     * The quick emoticon row in the empty-chat view shows only when there are no messages.
     */
    private fun showEmojiL() {
        val chatSize = mChats.size
        if (chatSize > 0) {
            binding.vwEmptyChatView.quickEmoRecyclerView.visibility = View.INVISIBLE
        } else {
            binding.vwEmptyChatView.quickEmoRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * An X6 watch whose OS version fails checkX6WatchMp3Support gets an update prompt; any other
     * watch sees the mp3 size text, and its button opens the mp3 picker.
     */
    private fun showMp3ConfirmPopUp() {
        val activity = activity as MainActivity?
        if (activity != null) {
            val uid = this.getParameter().getString("uid")
            val xpWatch = activity.getUIObjectWatch(uid)
            if (xpWatch.groupName == "X6" &&
                !WatchUtils.checkX6WatchMp3Support(xpWatch.osVersion)
            ) {
                activity.displayMessage(
                    "",
                    getString(R.string.update_watch_to_use_feature),
                )
            } else {
                log.v(TAG, "MP3 FILE SELECTED")
                val listener =
                    DialogInterface.OnClickListener { _, _ ->
                        sendMenuClick("select-mp3-file")
                    }
                activity.displayMessage(
                    "",
                    this.getString(R.string.chat_label_mp3_file_size_over_text),
                    listener,
                )
            }
        }
    }

    /**
     * Resets the timer text to 00:00, the progress to 0, the state to normal and the button to
     * record, and disables send before showing or hiding the dialog; errors are logged.
     */
    private fun showRecordPopup(isNeedToShowPopup: Boolean) {
        try {
            tvRecordVoiceTime?.text = "00:00"
            tvRecordVoiceTime?.visibility = View.INVISIBLE
            voiceProgress?.setProgress(0)
            voiceRecordStatus = ON_NORMAL
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_record)
            btnSendVoice?.isEnabled = false
            if (activity != null) {
                val activity = activity as MainActivity?
                activity!!.showBottomPopupDialog(isNeedToShowPopup, recordVoiceDialog)
            }
        } catch (e: Exception) {
            log.e(TAG, "showRecordPopup:error:message=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * With text, only send and attach-file show; without text, record, audio, camera and image
     * show. The audio button is then hidden again for groups listed in needToHideMp3Option,
     * whichever case applied.
     */
    private fun showSendButton(isShow: Boolean) {
        if (isShow) {
            inputBinding.btnSendText.visibility = View.VISIBLE
            inputBinding.btnRecord.visibility = View.INVISIBLE
            inputBinding.btnAddAudio.visibility = View.GONE
            inputBinding.btnAddCam.visibility = View.GONE
            inputBinding.btnAddImage.visibility = View.GONE
            inputBinding.btnAddFile.visibility = View.VISIBLE
        } else {
            inputBinding.btnSendText.visibility = View.INVISIBLE
            inputBinding.btnRecord.visibility = View.VISIBLE
            inputBinding.btnAddFile.visibility = View.GONE
            inputBinding.btnAddAudio.visibility = View.VISIBLE
            inputBinding.btnAddCam.visibility = View.VISIBLE
            inputBinding.btnAddImage.visibility = View.VISIBLE
        }
        if (needToHideMp3Option()) {
            inputBinding.btnAddAudio.visibility = View.GONE
        }
    }

    /**
     * Loads the partner's user info, builds the message adapter over mChats and its view pool,
     * adds the scroll listener, stores the phone fields, then sets up the action bar, the view
     * model and the empty-chat header in that order.
     */
    private fun startFragment() {
        val activity = activity as MainActivity?
        xpChildUser = activity!!.getUIObjectUserInfo(uid)
        val profileUriStr =
            if (xpChildUser.file.id.isNotEmpty()) {
                MainActivity.IMAGE_URL_FORMAT.replace(
                    MainActivity.PROFILE_ID_KEY,
                    xpChildUser.file.id,
                )
            } else {
                R.drawable.ic_default_profile1
            }
        // The adapter receives the profile image URL or the drawable id as a string.
        mAdapter =
            createChatAdapter(
                activity!!,
                activity.applicationContext,
                mChats,
                profileUriStr.toString(),
            )

        binding.chatRecyclerView.adapter = mAdapter
        val viewPool = binding.chatRecyclerView.recycledViewPool
        // The adapter is given the list's recycled view pool.
        mAdapter.initializePool(viewPool)
        binding.chatRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    var itemCount = recyclerView.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        binding.vwEmptyChatView.firstProgressWheel.visibility = View.GONE
                    }
                    // tvScroll shows once the first fully visible position is 2 or more, that is
                    // when the two newest messages are scrolled away.
                    binding.tvScroll.visibility =
                        if (firstVisibleItemPosition < 2) View.GONE else View.VISIBLE
                    // Last item fully shown: try to load older messages
                    if (lastPosition == itemCount - 1) {
                        log.v(
                            TAG,
                            "ChatRecyclerView.onScrolled LAST ITEM SCROLLED",
                        )
                        val activity = this@ChatFragmentUpdate.activity as MainActivity?
                        chatViewModel.checkAndFetchOlderMessage(activity!!)
                    }
                }
            },
        )

        binding.tvScroll.setOnClickListener { scrollToBottomWithScroll() }
        countryPhoneCode = xpChildUser.countryPhoneCode
        mobilePhoneNumber = xpChildUser.mobilePhoneNumber
        setActionBarOn()
        initializeChatDatabase()
        updateUI(false)
    }

    /**
     * Enables send, greys the timer, moves to the stopped state and shows the play icon, cancels
     * both timers, and stops, resets and releases the recorder; errors are printed.
     */
    internal fun stopRecordAudio() {
        log.v(TAG, "stopRecordAudio")
        log.v(TAG, "stopRecordAudio:recordingLength=" + recordingLength)
        btnSendVoice?.isEnabled = true
        try {
            tvRecordVoiceTime?.setTextColor(
                resources.getColor(
                    R.color.brown_grey,
                    null,
                ),
            )
            voiceRecordStatus = ON_STOP_RECORDING
            btnVoiceRecord?.setImageResource(R.drawable.ic_play)
            audioRecordingCountDown?.cancel()
            audioPlayingCountDown?.cancel()

            audioRecorder?.stop()
            audioRecorder?.reset()
            audioRecorder?.release()
            audioRecorder = null
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Returns to the stopped state with the play icon and send enabled, keeping the player so it
     * can be prepared again.
     */
    private fun stopRecordedAudio() {
        voiceRecordStatus = ON_STOP_RECORDING
        btnVoiceRecord?.setImageResource(R.drawable.ic_play)
        btnSendVoice?.isEnabled = true
        try {
            mediaPlayer?.stop()
            audioPlayingCountDown?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the seek bar maximum to 1000 ms under the duration. Example: eTime 5000 gives a maximum
     * of 4000, with progress at sTime.
     */
    private fun updateView() {
        chatVoiceProgress?.isClickable = false
        chatVoiceProgress?.isFocusable = false
        chatVoiceProgress?.max = eTime - 1000
        chatVoiceProgress?.progress = sTime
    }

    /**
     * Replaces the contents of mChats with the new list, sorted descending by msgId string
     * comparison, lets TelvanexChatUtills set view types, hands the list to the adapter and
     * redraws its range. It then toggles the empty view and scrolls to the newest message.
     */
    override fun chatMessageChange(list: ArrayList<XPSimpleChat>) {
        mChats.clear()
        mChats.addAll(list)
        mChats.sortByDescending { it.msgId }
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

    /**
     * Hides the first progress wheel on the UI thread; nothing happens while detached.
     */
    fun finishRequest() {
        activity?.runOnUiThread {
            binding.vwEmptyChatView.firstProgressWheel.visibility = View.GONE
        }
    }

    /**
     * Synchronized on the fragment; returns false when a message with this id is already in
     * mChats, and true otherwise, including when the scan throws.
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

    /**
     * Hides the first progress wheel when the server has no chat.
     */
    override fun notChatFoundOnServer() {
        try {
            binding.vwEmptyChatView.firstProgressWheel.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the layout and takes the action bar and input bar sub-bindings from it.
     */
    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChatUpdateBinding.inflate(inflater, container, false)
         chatActionBar = binding.chatActionbar
         inputBinding = binding.icvChatInput
        return binding.root
    }

    /**
     * Cancels the coroutines and both timers, releases the message player, restores ADJUST_RESIZE
     * and hides the keyboard, then dismisses the keyboard height listener.
     */
    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        coroutineScope.cancel()
        try {
            audioRecordingCountDown?.cancel()
            audioPlayingCountDown?.cancel()
            mChatAudioPlayer?.stop()
            mChatAudioPlayer?.release()
            mChatAudioPlayer =  null
        } catch (e: Exception) {
            e.printStackTrace()
        }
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

    /**
     * Takes the first message that is not a DATE_CHANGE divider, the newest in this descending
     * list, marks it read, and zeroes the activity's unread count for this uid.
     */
    override fun onStop() {
        log.d(TAG, "onStop()")
        try {
            if (!mChats.isEmpty()) {
                val lastMsgObj = mChats.firstOrNull { it.type != "DATE_CHANGE" }
                if (lastMsgObj != null) {
                    val mainActivity = activity as MainActivity? ?: return
                    mainActivity.setUIObjectUnReadChatMsgCount(uid, 0)
                    chatViewModel.setReadChatMsg(uid, lastMsgObj.msgId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * Shows the first progress wheel on the UI thread; nothing happens while detached.
     */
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

}
