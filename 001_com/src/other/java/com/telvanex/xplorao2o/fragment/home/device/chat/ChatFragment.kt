/*
 * Runs the chat screen for one watch uid: it loads and pages chat records through GraphQL calls,
 * sends text, emoticons, camera or gallery images, mp3 files and recorded voice clips, and fetches
 * media payloads in one batched query. Each outgoing media send follows the same path: the bytes
 * are read, hashed with md5, encrypted with the keys from initPostApiVariables and posted together
 * with the post time. Every successful send, like every pushed message from the other side, ends
 * in newChatMessage, which reloads only message ids not already in mChats. mChats is the list
 * behind mAdapter, and the RecyclerView lays it out reversed, so index 0 sits at the bottom. Voice
 * recording runs in a bottom-sheet dialog driven by voiceRecordStatus, and onActivityCreated must
 * build both dialogs and the adapter before startFragment issues the first chats request.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.GridSpacingItemDecoration
import com.telvanex.xplorao2o.ext.HeightProvider
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatEmoticonAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.apiEncrypt
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.initPostApiVariables
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.md5
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.toByteArray
import com.telvanex.xplorao2o.handler.GQLHandler
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.handler.PermissionHandler
import com.telvanex.xplorao2o.legacy.CircularSeekBar
import com.telvanex.xplorao2o.model.XPChatEmoticon
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.queries.watch.chat.SendChatEmoticonMutation
import com.telvanex.xplorao2o.queries.watch.chat.SendChatMp3Mutation
import com.telvanex.xplorao2o.queries.watch.chat.SendChatTextMutation
import com.telvanex.xplorao2o.queries.watch.chat.SendChatVoiceMutation
import com.telvanex.xplorao2o.queries.watch.chat.SetReadChatMsgMutation
import com.telvanex.xplorao2o.type.ChatEmoticonType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.util.ConcurrentModificationException
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import retrofit2.Call
import retrofit2.Callback

/**
 * Overrides notifyEvent from RasBaseFragment; picked files, permission results, page events and
 * pushed chat messages all reach the fragment through that one method.
 */
class ChatFragment : RasBaseFragment() {
    /**
     * Timer that advances voiceProgress while a recorded clip plays back in the dialog; it is
     * cancelled on stop, on dialog dismiss and in onDestroy.
     */
    private var audioPlayingCountDown: CountDownTimer? = null
     /**
      * Player for voice messages in the chat list, separate from mediaPlayer, which only plays the
      * dialog's own recording; updateChatVoiceAnimation polls it and onDestroy stops and releases
      * it.
      */
     var mChatAudioPlayer: MediaPlayer? = null
     /**
      * Length in milliseconds that updateView turns into the seek bar range as eTime - 1000.
      */
     var eTime = 0
     lateinit var mAdapter: ChatAdapter
     /**
      * Current playback position in milliseconds, copied from mChatAudioPlayer on each animation
      * frame.
      */
     var sTime = 0
    /**
     * Recording-dialog states: ON_NORMAL 0 is idle, ON_RECORDING 1, ON_STOP_RECORDING 2 means a
     * clip is ready, ON_PLAYING 3; the btnVoiceRecord click handler moves through them in that
     * cycle.
     */
    private var ON_NORMAL = 0
    /**
     * Reports keyboard height changes to the listener set up in setupKeyboardListener; dismissed
     * and cleared in onDestroy.
     */
    private var heightProvider: HeightProvider? = null
    /**
     * Last non-zero keyboard height in pixels, also applied as the emoji panel height.
     */
    private var keyboardHeight = 0

    val TAG = "ChatFragment"
    val log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    /**
     * Built lazily in recordAudio and released and nulled after every recording, so each new
     * recording normally starts from a fresh MediaRecorder.
     */
    var audioRecorder: MediaRecorder? = null

    /**
     * Plays outputFile back inside the record dialog; kept between plays and released only when
     * the dialog is dismissed.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Timer of the running recording; stopRecordAudio, the dialog dismiss listener and onDestroy
     * cancel it.
     */
    private var audioRecordingCountDown: CountDownTimer? = null

    /**
     * Field names of the batched fetch query and the alias prefixes set before each message id, so
     * a response key such as FETCH_CHAT_IMAGE_ALIAS plus an id maps back to exactly one chat
     * entry.
     */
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
         * Companion field shared by all instances; newInstance and onCreate both overwrite it, so
         * it holds the value of whichever fragment wrote it last.
         */
        var mNum = 0
        /**
         * Puts num into the arguments bundle as well, which survives fragment re-creation, while
         * the companion field does not.
         */
        fun newInstance(num: Int): ChatFragment {
            val f = ChatFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment; it
     * drives the updateChatVoiceAnimation frames.
     */
    var mHandler: Handler = Handler()
    /**
     * Backing list handed to mAdapter; isNewMsg and fetchData scan it, so every change needs a
     * matching adapter notification.
     */
    var mChats = ArrayList<XPSimpleChat>()

    private val layoutFragment = R.layout.fragment_chat

    private var btnSendVoice: Button?= null
    var uid = ""
    var name = ""
    var closeFlag = true
    /**
     * Delay in milliseconds before closeEmo hides the emoji panel through CloseEmoRunnable.
     */
    val delayMilliSec = 150L
    /**
     * Set in setupLayout to recording.amr in the app's music folder; every recording overwrites
     * the same file, and playback and sendVoice read it back.
     */
    private var outputFile: String = ""
    /**
     * Used both as the length of the recording countdown and as voiceProgress.max while recording.
     */
    private val MAX_AUDIO_RECORDING = 15 * 1000L + 100L//15100
    /**
     * Recorded length in milliseconds; reset to 0 when a recording starts and when the dialog
     * closes, and used for playback length and the duration sent with the voice clip.
     */
    var recordingLength = 0F
    private var btnVoiceRecord: ImageButton? = null
    var voiceProgress: CircularSeekBar? = null
    var tvRecordVoiceTime: TextView? = null
    private var ON_RECORDING = 1
    var ON_STOP_RECORDING = 2
    private var ON_PLAYING = 3
    /**
     * Starts at ON_NORMAL; showRecordPopup and the dismiss listener put it back there.
     */
    var voiceRecordStatus = ON_NORMAL
    var prevAudio = ""
    /**
     * Repost interval of updateChatVoiceAnimation, about 20 updates per second.
     */
    val PROGRESS_FRAME_INTERVAL = 50L
    /**
     * Views of the voice message item that is playing; finishPlaying resets both.
     */
    var cbPlay: CheckBox? = null
    var chatVoiceProgress: SeekBar? = null
    /**
     * List searched and trimmed by searchMsgExistance.
     */
    var msgIds = arrayListOf<String>()
    /**
     * -1 means no voice item is selected; updateChatVoiceAnimation passes this index to
     * updateView.
     */
    var selectedChatVoicePosition = -1

    private val localDefaultBandwidthMeter = DefaultBandwidthMeter()

    // limit of get chat records
    private var limit = 0

    // offset of chat records
    private var offset = 0
    var isPaused: Boolean = false

    /**
     * Holds the Handler of the scroll posted by scrollToBottom; the text and emoticon senders drop
     * the reference through resetScrollHandler.
     */
    var scrollHandler: Handler? = null
    fun resetScrollHandler() {
        scrollHandler = null
    }

    /**
     * Remember the short video tapped while storage permission was missing, so the 10148
     * permission result can start that fetch again.
     */
    private var videoPosition = -1
    private var videoChat: XPSimpleChat? = null

    /**
     * Both bottom sheets are built once in onActivityCreated; showing either before that throws an
     * uninitialized-property error.
     */
    private lateinit var fileSelectDialog : BottomSheetDialog
    private lateinit var recordVoiceDialog : BottomSheetDialog

    private lateinit var mChatEmoticonAdapter : ChatEmoticonAdapter

    private fun init() {
    }

    /**
     * Refreshed on every record-button tap; both must be true to open the record popup directly.
     */
    private var audioPermissionGranted = false
    private var storagePermissionGranted = false
    private var mAPI : HTTPHandler? = null

    /**
     * Reads num from the arguments, falling back to 1 when the fragment was created without them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        log.v(TAG, "@onCreate:saved=$savedInstanceState")
        super.onCreate(savedInstanceState)
        mNum = if (this.arguments != null) arguments!!.getInt("num") else 1
    }

    /**
     * Only inflates the layout; listeners, adapters and dialogs are wired later in
     * onActivityCreated, once view and activity are both set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(layoutFragment, container, false)
        log.v(TAG, "@onCreateView:v=$v, saved=$savedInstanceState")
        return v
    }

    //show progress
    fun prepareRequest() {
        // Posts to the UI thread so network callbacks on other threads can call it; the inner
        // activity check covers the fragment detaching before the runnable runs.
        try {
            activity?.runOnUiThread {
                if (activity != null) {
                    val progress = view?.findViewById<ProgressBar?>(R.id.progress_wheel)
                    progress?.visibility = View.VISIBLE
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    //hide progress
    fun finishRequest() {
        // Same threading and detach handling as prepareRequest, hiding the progress wheel instead.
        try {
            activity?.runOnUiThread {
                if (activity != null) {
                    val progress = view?.findViewById<ProgressBar?>(R.id.progress_wheel)
                    progress?.visibility = View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Always reloads from offset 0 with the current limit and an empty msgId; isForAddNew is
     * passed through unchanged to the chats callback.
     */
    fun updateUI(isForAddNew: Boolean) {
        //request chat messages and show them on device
        log.v(TAG, "updateUI:uid=$uid")
        chats(uid, 0, limit, "", isForAddNew)
    }

    /**
     * Order matters: the dialogs and mAdapter must exist before startFragment calls updateUI,
     * because the chats callback and the record button both use them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        log.v(TAG, "@onActivityCreated:saved=$savedInstanceState")
        super.onActivityCreated(savedInstanceState)

        setupRecordVoiceDialog()
        setupFileSelectDialog()
        setupLayout(savedInstanceState)
        setupKeyboardListener()
        startFragment(savedInstanceState)
    }

    override fun onStart() {
        log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")
        super.onResume()
    }

    /**
     * Marks the first entry of mChats that is not a DATE_CHANGE separator as read, the one the
     * reversed list shows lowest; only that one call is made, and an empty list sends nothing.
     */
    override fun onStop() {
        log.d(TAG, "onStop()")
        try {
            if (mChats.size > 0) {
                for (chat in mChats) {
                    if (chat.type != "DATE_CHANGE") {
                        setReadChatMsg(uid, chat.msgId, chat.id)
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }

        super.onStop()
    }

    /**
     * Stops timers and the list player, then restores SOFT_INPUT_ADJUST_RESIZE on the activity
     * window, which setupKeyboardListener switched to ADJUST_NOTHING; the window is shared with
     * the rest of the activity.
     */
    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        try {
            audioRecordingCountDown?.cancel()
            audioPlayingCountDown?.cancel()
            mChatAudioPlayer?.stop()
            mChatAudioPlayer?.release()
            mChatAudioPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (activity != null) {
            (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            (activity as MainActivity).hideKeyboard()
        }
        heightProvider?.dismiss()
        heightProvider = null
        super.onDestroy()
    }

    /**
     * Hands the message and activity to ChatFragmentShowAlertMessage1 on the UI thread; does
     * nothing once the fragment is detached.
     */
    private fun showAlertMessage(msg: String) {
        if (activity != null) {
            val act = (activity as MainActivity)
            act.runOnUiThread(ChatFragmentShowAlertMessage1(act, msg))
        }
    }

    /**
     * Dispatches on data.type; a null event and unknown types are ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        log.d(TAG, "notifyEvent:${data}")
        if (data == null) return
        when (data.type) {
            "page-selected" -> {
                setActionBarOn()
            }
            "page-reopen" -> {
                // Reloads the first page with isForAddNew true.
                updateUI(true)
            }

            "mp3-file-selected" -> {
                // Sends only files that checkMp3FileSize accepts; larger ones show the size
                // warning, and any exception, such as a missing path, is only printed.
                try {
                    val filePath = data.getString("filePath")
                    val fileRealPath = data.getString("fileRealPath")

                    log.v(TAG, "filePath=$filePath")
                    log.v(TAG, "fileRealPath=$fileRealPath")

                    val file = File(fileRealPath)
                    if(checkMp3FileSize(file)) {
                        sendMp3File(file, file.name)
                    } else {
                        if(activity != null){
                            (activity as MainActivity).displayMessage(getString(R.string.chat_label_mp3_file_size_over_title),
                                getString(R.string.chat_label_mp3_file_size_over_text))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "image-selected-camera", "image-selected-gallery" -> {
                val filePath = data.getString("filePath")
                val fileRealPath: String = data.getString("fileRealPath")

                log.v(TAG, "filePath=$filePath")
                log.v(TAG, "fileRealPath=$fileRealPath")

                try {
                    // inSampleSize 4 decodes a quarter of each side: a 4000x3000 photo becomes
                    // 1000x750, a sixteenth of the pixels, before it is compressed and sent.
                    val bitmap = getBitmapFromLocalPath(fileRealPath, 4)
                    log.v(TAG, "sendChat:image:bitmap=" + bitmap.byteCount)
                    sendImage(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "permission-result-noti" -> {
                // Each request code belongs to one earlier permission request made from this
                // fragment or its adapter.
                val requestCode = data.getInt("requestCode")
                val isGranted = data.getBoolean("isGranted")
                log.v(TAG, "permission-result-noti:requestCode:$requestCode / isGranted:$isGranted")
                when (requestCode) {
                    // Raised by the video tap in createChatAdapter, which saved videoPosition and
                    // videoChat before asking; a grant resumes that fetch.
                    10148 -> {
                        //storage permission requested after selecting a short video clip
                        if (isGranted) {
                            //fetch the selected video again
                            log.v(TAG, "PERMISSION_REQUEST_STORAGE_VIDEO:granted")
                            if(videoChat != null && videoPosition != -1){
                                fetchChatShortVideo(videoPosition, uid, videoChat!!.msgId)
                            }
                        } else {
                            //show storage permission denied message
                            if(activity != null){
                                (activity as MainActivity).displayMessage("",
                                    getString(R.string.permission_noti_file_storage_denied))
                            }
                        }
                    }
                    // A grant only logs; the user taps the microphone button again to record.
                    10147 -> {
                        //When you refused storage permission after clicking the microphone button
                        if (isGranted) {
                            log.v(TAG, "PERMISSION_REQUEST_STORAGE_VOICE_CHAT:granted")
                        } else {
                            //show storage permission denied message
                            if(activity != null){
                                (activity as MainActivity).displayMessage("",
                                    getString(R.string.permission_noti_file_storage_denied))
                            }
                        }
                    }

                    // A grant repeats the mp3 picker menu click that needed the permission.
                    10143 -> {
                        //When you select an mp3 file attachment
                        if (isGranted) {
                            sendMenuClick("select-mp3-file")
                        } else {
                            //show storage permission denied message
                            if(activity != null){
                                (activity as MainActivity).displayMessage("",
                                    getString(R.string.permission_noti_file_storage_denied))
                            }
                        }
                    }

                    // Ignores isGranted and checks microphone and storage again, since
                    // requestRecordVoice asks for both under this single code; the popup opens
                    // only when both are held, and the first missing one shows its own message.
                    10145 -> {
                        //Record Voice
                        if(activity != null){
                            if(!PermissionHandler.checkRecordAudio(activity as Activity)) {
                                (activity as MainActivity).displayMessage("",
                                    getString(R.string.permission_noti_mic_denied))
                                return
                            }

                            if(!PermissionHandler.checkStorage(activity as Activity)){
                                (activity as MainActivity).displayMessage("",
                                    getString(R.string.permission_noti_file_storage_denied))
                                return
                            }

                            showRecordPopup(true)
                        }
                    }

                    // When camera is granted but storage is not, asks for storage under the same
                    // code 1012, so that result comes back through this branch and then opens the
                    // camera.
                    1012 -> {
                        //After selecting the camera, check file storage permission
                        if (isGranted) {
                            //If File storage permission is not granted, request storage permission
                            if (activity != null && !PermissionHandler.checkStorage(activity as Activity)) {
                                if (activity != null) PermissionHandler.requestStorage(
                                    activity as Activity,
                                    1012
                                )
                                (activity as MainActivity).displayMessage(
                                    "",
                                    getString(R.string.permission_noti_file_storage_denied)
                                )
                                return
                            }
                            sendMenuClick("profile-image-camera")
                        } else {
                            if (activity != null) {
                                (activity as MainActivity).displayMessage(
                                    "",
                                    getString(R.string.permission_noti_camera_denied)
                                )
                            }
                        }
                    }
                    10142 -> {
                        //After selecting gallery, check File storage permission
                        if (isGranted) {
                            // A grant repeats the gallery menu click.
                            sendMenuClick("profile-image-gallery")
                        } else {
                            //show storage permission denied message
                            if(activity != null) {
                                (activity as MainActivity).displayMessage(
                                    "",
                                    getString(R.string.permission_noti_file_storage_denied)
                                )
                            }
                        }
                    }
                }
            }
            "chat-message-arrive" -> {
                try {
                    val content = data.getString("content")
                    // Expects content to be a JSON object with string fields msg_id and sender; a
                    // missing field or malformed JSON throws and is only printed.
                    val contentObj = JsonParser.parseString(content).asJsonObject
                    val msgId = contentObj.get("msg_id").asString
                    val sender = contentObj.get("sender").asString

                    log.v(TAG, "chat-message-arrive:content=$contentObj")
                    log.v(TAG, "chat-message-arrive:msgId=$msgId")

                    // Skips pushes whose sender equals the account's qid, and every push while
                    // that qid is unknown; messages sent from this side already reach
                    // newChatMessage through the send callbacks.
                    val myQid = (activity as MainActivity).user_2?.userInfo?.w360?.qid ?: ""
                    if (myQid.isNotEmpty() && sender != myQid) {
                        newChatMessage(msgId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "notify-chat-voice-tick" -> {
                // Splits whole seconds into mm:ss: tick 75 gives minute 1 and seconds 15, shown as
                // 01:15, while voiceProgress receives the raw tick.
                val tick = data.getInt("tick")
                val minute: Int = tick / 60
                val seconds: Int = tick % 60
                val mm = String.format("%02d", minute)
                val ss = String.format("%02d", seconds)
                val mmss = "$mm:$ss"

                voiceProgress?.setProgress(tick)
                tvRecordVoiceTime?.visibility = View.VISIBLE
                tvRecordVoiceTime?.text = mmss

                tvRecordVoiceTime?.setTextColor(resources.getColor(R.color.colorAccent, null))
            }
        }
    }

    /**
     * Integer division by 1048576 counts whole MiB, so the check passes up to just under 6 MiB:
     * 6291455 bytes gives 5 and is accepted, 6291456 gives 6 and is refused. An exception also
     * yields false.
     */
    private fun checkMp3FileSize(file : File) : Boolean {
        try {
            val sizeInBytes = file.length()
            val sizeInMb = sizeInBytes/1048576
            log.v(TAG, "checkMp3FileSize:sizeInBytes=${sizeInBytes}")
            log.v(TAG, "checkMp3FileSize:sizeInMb=${sizeInMb}")

            if(sizeInMb <= 5) {//5MB
                return true
            }
        } catch (e: Exception) {
            log.e(TAG, "checkMp3FileSize has error")
            e.printStackTrace()
        }
        return false
    }

    private fun setupRecordVoiceDialog() {
        recordVoiceDialog = (activity as MainActivity).setBottomAlertDialog(R.layout.layout_chat_voice)
        // Whenever the sheet closes, by button or by swipe, this releases recorder and player,
        // cancels both timers and resets the state, so the next opening starts clean.
        recordVoiceDialog.setOnDismissListener {
            try {
                voiceRecordStatus = ON_NORMAL
                recordingLength = 0F
                audioRecorder?.stop()
                audioRecorder?.release()
                audioRecorder = null

                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null

                audioRecordingCountDown?.cancel()
                audioPlayingCountDown?.cancel()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
        recordVoiceDialog.findViewById<ImageButton>(R.id.btnCancel)?.setOnClickListener {
            showRecordPopup(false)
        }

        voiceProgress = recordVoiceDialog.findViewById(R.id.voiceProgress)
        btnVoiceRecord = recordVoiceDialog.findViewById(R.id.btnVoiceRecord)
        // One button runs the whole cycle: record, stop recording, play, stop playing, then play
        // again on the next tap.
        btnVoiceRecord?.setOnClickListener {
            log.v(TAG, "btnVoiceRecord clicked")
            if (voiceRecordStatus == ON_NORMAL) {
                recordAudio()
            } else if (voiceRecordStatus == ON_RECORDING) {
                stopRecordAudio()
            } else if (voiceRecordStatus == ON_STOP_RECORDING) {
                playRecordedAudio()
            } else if (voiceRecordStatus == ON_PLAYING) {
                stopRecordedAudio()
            }
        }

        btnSendVoice = recordVoiceDialog.findViewById<Button>(R.id.btnSendVoice)
        // Reads the fixed outputFile at tap time; the button is only enabled once a recording has
        // stopped.
        btnSendVoice?.setOnClickListener {
            val outputFileObj = File(outputFile)
            try {
                sendVoice(outputFileObj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tvRecordVoiceTime = recordVoiceDialog.findViewById(R.id.tvRecordVoiceTime)
    }

    /**
     * Returns to ON_STOP_RECORDING so the next tap replays; the player stays allocated and
     * playRecordedAudio prepares it again.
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
     * Shows progress in milliseconds against recordingLength and disables sending until playback
     * ends or is stopped.
     */
    private fun playRecordedAudio() {
        voiceRecordStatus = ON_PLAYING
        btnVoiceRecord?.setImageResource(R.drawable.btn_voice_stop)
        voiceProgress?.max = recordingLength.toInt()
        voiceProgress?.progress = 0
        btnSendVoice?.isEnabled = false

        try {
            // setDataSource is allowed only on a fresh player, while prepare sits outside the
            // check because a stopped MediaPlayer must be prepared again before start.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.setDataSource(outputFile)
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()

            log.v(TAG, "playRecordedAudio:size="+outputFile.toByteArray().size)
            log.v(TAG, "playRecordedAudio:recordingLength=$recordingLength")

            audioPlayingCountDown?.cancel()
            // Runs for recordingLength milliseconds with 100 ms ticks, adding 100 to progress each
            // tick; a 3200 ms clip gets about 32 ticks towards a max of 3200.
            audioPlayingCountDown = object: CountDownTimer(recordingLength.roundToLong(), 100L) {
                // The end of the timer, not a player completion event, ends playback and returns
                // to the stopped state.
                override fun onFinish() {
                    voiceRecordStatus = ON_STOP_RECORDING
                    mediaPlayer?.stop()
                    stopRecordedAudio()
                }

                override fun onTick(ms: Long) {
                    if(voiceProgress != null){
                        val prog = voiceProgress?.progress ?: 0
                        voiceProgress?.progress = prog + 100
                    }
                }

            }.start()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so the recording timer's callback can stop at the limit; it leaves the file in place
     * and enables sending.
     */
    fun stopRecordAudio() {
        log.v(TAG, "stopRecordAudio")
        log.v(TAG, "stopRecordAudio:recordingLength=$recordingLength")
        btnSendVoice?.isEnabled = true
        try {
            // Grey time text marks a finished recording, while colorAccent marks one in progress.
            tvRecordVoiceTime?.setTextColor(resources.getColor(R.color.brown_grey, null))
            voiceRecordStatus = ON_STOP_RECORDING
            btnVoiceRecord?.setImageResource(R.drawable.ic_play)
            audioRecordingCountDown?.cancel()
            audioPlayingCountDown?.cancel()
            // stop, reset and release in that order, then null, so recordAudio builds a new
            // recorder next time.
            audioRecorder?.stop()
            audioRecorder?.reset()
            audioRecorder?.release()
            audioRecorder = null
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a new recording into outputFile and the timer that bounds it.
     */
    private fun recordAudio() {
        log.v(TAG, "recordAudio")

        try {
            voiceRecordStatus = ON_RECORDING
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_stop)
            tvRecordVoiceTime?.visibility = View.VISIBLE
            tvRecordVoiceTime?.setTextColor(resources.getColor(R.color.colorAccent, null))
            voiceProgress?.max = MAX_AUDIO_RECORDING.toInt()
            btnSendVoice?.isEnabled = false

            // Configures AMR narrowband, mono, 8000 Hz sampling and a 5150 bps encoder rate;
            // sources and formats must be set in this order before prepare.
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
            // prepare and start run for both a new and a reused recorder.
            audioRecorder?.prepare()
            audioRecorder?.start()

            // Reset before the timer starts so that playback and the sent duration cover only this
            // take.
            recordingLength = 0F
            // A countdown of MAX_AUDIO_RECORDING ms with 100 ms ticks is built by
            // ChatFragmentRecordAudio1 with this fragment and started at once.
            audioRecordingCountDown = ChatFragmentRecordAudio1(this, MAX_AUDIO_RECORDING, 100L).start()

        } catch (e: Exception) {
            // On any failure the recorder is dropped and the dialog returns to idle, with the
            // error text shown through showFailedMessage.
            e.printStackTrace()
            audioRecorder?.release()
            audioRecorder = null
            voiceRecordStatus = ON_NORMAL
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_record)
            tvRecordVoiceTime?.visibility = View.INVISIBLE
            if (activity != null) {
                (activity as MainActivity).showFailedMessage(TAG + "recordAudio:error=" + e.message)
            }
        }
    }

    /**
     * Builds the attachment sheet with camera, photo and file entries; the file entry's click goes
     * to ChatFragmentSetupFileSelectDialog4.
     */
    private fun setupFileSelectDialog(){

        // Looks up the watch for this uid to decide which attachment entries to offer.
        val group = (activity as MainActivity).getUIObjectWatch(parameter.getString("uid"))

        log.v(TAG, "watchGroupName=${group?.groupName}, ${group?.group}")
        fileSelectDialog = (activity as MainActivity).setBottomAlertDialog(R.layout.layout_add_file)

        fileSelectDialog.findViewById<CardView>(R.id.btnCancel)?.setOnClickListener {
            showFilePopup(false)
        }

        fileSelectDialog.findViewById<ViewGroup>(R.id.lvCamera)?.setOnClickListener {
            sendMenuClick("profile-image-camera")
            showFilePopup(false)
        }

        fileSelectDialog.findViewById<ViewGroup>(R.id.lvPhoto)?.setOnClickListener {
            sendMenuClick("profile-image-gallery")
            showFilePopup(false)
        }

        fileSelectDialog.findViewById<ViewGroup>(R.id.lvFile)?.setOnClickListener(ChatFragmentSetupFileSelectDialog4(this))

        // Hides lvFile for group names XGO2 and XGO2F and shows it for any other group, including
        // when group is null.
        if(group?.groupName == "XGO2" || group?.groupName == "XGO2F") {
            fileSelectDialog.findViewById<LinearLayout>(R.id.lvFile)?.visibility = View.GONE
        } else {
            fileSelectDialog.findViewById<LinearLayout>(R.id.lvFile)?.visibility = View.VISIBLE
        }
    }

    /**
     * ADJUST_NOTHING stops the window resizing, so the emoji panel icvEmo is sized to the keyboard
     * height and fills the space the keyboard would leave.
     */
    private fun setupKeyboardListener() {
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        heightProvider = HeightProvider(activity as Activity).init()
            .setHeightListener { height ->
                try {
                    // A positive height means the keyboard is open: the panel takes exactly that
                    // height so switching between keyboard and emojis keeps the layout still.
                    if (height > 0) {
                        log.v(TAG, "onHeightChanged:height > 0 ")
                        keyboardHeight = height
                        view?.findViewById<View>(R.id.icvEmo)?.visibility = View.VISIBLE
                        view?.findViewById<View>(R.id.icvEmo)?.layoutParams?.height = height
                        view?.findViewById<View>(R.id.icvEmo)?.requestLayout()
                    } else {
                        log.v(TAG, "onHeightChanged:height==0")
                        // Height 0 means the keyboard closed; the panel stays only when cbEmo is
                        // checked, that is when the user switched to emojis.
                        if(view?.findViewById<CheckBox>(R.id.cbEmo) != null) {
                            if(!(view?.findViewById<CheckBox>(R.id.cbEmo)!!.isChecked)){
                                log.v(TAG, "onHeightChanged:height==0:cbEmo:false")
                                closeFlag = true
                                closeEmo()
                            } else {
                                log.v(TAG, "onHeightChanged:height==0:cbEmo:true")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Wires every view of the chat layout: emoji grid, record and attach buttons, text input, send
     * button and the paged chat list.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        log.v(TAG, "setupLayout:$savedInstanceState")

        val dir = (activity as MainActivity).getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        // App-specific music folder, so no shared-storage permission is needed to write the
        // recording.
        outputFile = dir?.absolutePath + "/recording.amr"

        // 24 emoticons, M1001 to M1024, shown four per row below.
        val emojis = arrayListOf<XPChatEmoticon>()
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1001, resources.getDrawable(R.drawable.emoji_1001, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1002, resources.getDrawable(R.drawable.emoji_1002, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1003, resources.getDrawable(R.drawable.emoji_1003, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1004, resources.getDrawable(R.drawable.emoji_1004, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1005, resources.getDrawable(R.drawable.emoji_1005, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1006, resources.getDrawable(R.drawable.emoji_1006, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1007, resources.getDrawable(R.drawable.emoji_1007, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1008, resources.getDrawable(R.drawable.emoji_1008, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1009, resources.getDrawable(R.drawable.emoji_1009, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1010, resources.getDrawable(R.drawable.emoji_1010, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1011, resources.getDrawable(R.drawable.emoji_1011, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1012, resources.getDrawable(R.drawable.emoji_1012, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1013, resources.getDrawable(R.drawable.emoji_1013, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1014, resources.getDrawable(R.drawable.emoji_1014, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1015, resources.getDrawable(R.drawable.emoji_1015, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1016, resources.getDrawable(R.drawable.emoji_1016, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1017, resources.getDrawable(R.drawable.emoji_1017, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1018, resources.getDrawable(R.drawable.emoji_1018, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1019, resources.getDrawable(R.drawable.emoji_1019, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1020, resources.getDrawable(R.drawable.emoji_1020, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1021, resources.getDrawable(R.drawable.emoji_1021, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1022, resources.getDrawable(R.drawable.emoji_1022, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1023, resources.getDrawable(R.drawable.emoji_1023, null)))
        emojis.add(XPChatEmoticon(ChatEmoticonType.M1024, resources.getDrawable(R.drawable.emoji_1024, null)))

        // activity!! throws if the fragment is detached; setupLayout runs only from
        // onActivityCreated, where the activity is set.
        mChatEmoticonAdapter = createChatEmoticonAdapter(activity?.applicationContext!!, emojis)
        view?.findViewById<RecyclerView>(R.id.emoRecyclerView)?.layoutManager = GridLayoutManager(context, 4)
        view?.findViewById<RecyclerView>(R.id.emoRecyclerView)?.addItemDecoration(GridSpacingItemDecoration(4, resources.getDimensionPixelOffset(R.dimen.chat_emoticon_space), true))
        view?.findViewById<RecyclerView>(R.id.emoRecyclerView)?.adapter = mChatEmoticonAdapter
        mChatEmoticonAdapter.notifyDataSetChanged()

        // Toggles the emoji panel; unchecking from code in closeEmo also lands here.
        view?.findViewById<CheckBox>(R.id.cbEmo)?.setOnCheckedChangeListener { compoundBtn, b ->
            if(b) {
                showEmo()
            }else {
                closeEmo()
            }
        }

        //module for voice memo function
        view?.findViewById<ImageButton>(R.id.btnRecord)?.setOnClickListener {
            clearInputFocus()
            closeEmo()

            // Opens the record popup only when both microphone and storage are granted; otherwise
            // asks for both under 10145, whose result is handled in notifyEvent.
            if (activity != null) {
                audioPermissionGranted = PermissionHandler.checkRecordAudio(activity!!)
                storagePermissionGranted = PermissionHandler.checkStorage(activity!!)

                if (audioPermissionGranted && storagePermissionGranted) {
                    showRecordPopup(true)
                } else {
                    PermissionHandler.requestRecordVoice(activity!!, 10145)
                }
            }
        }

        //module for attached file
        view?.findViewById<ImageButton>(R.id.btnAddFile)?.setOnClickListener {
            // Opens the attachment sheet and closes keyboard and emoji panel so they don't overlap
            // it.
            showFilePopup(true)
            clearInputFocus()
            closeEmo()
        }

        //module for chat function
        view?.findViewById<RecyclerView>(R.id.chatRecyclerView)?.setOnTouchListener { _, _ ->
            clearInputFocus()
            closeEmo()
            false
        }

        view?.findViewById<EditText>(R.id.etChat)?.onFocusChangeListener = ChatFragmentSetupLayout5(this)

        view?.findViewById<EditText>(R.id.etChat)?.addTextChangedListener(mTextWatcher)

        view?.findViewById<ImageButton>(R.id.btnSendText)?.setOnClickListener {
            log.v(TAG, "btnSendText() clicked")
            resetScrollHandler()

            // Trims the text and clears the field before the request, so the field is empty even
            // if sending fails.
            var msgText = view?.findViewById<EditText>(R.id.etChat)?.text?.toString()

            msgText = msgText?.trim()
            view?.findViewById<EditText>(R.id.etChat)?.text?.clear()
            sendChatText(uid, msgText!!)
        }

        // Shares mChats with the adapter; the image, voice and video handlers come from
        // createChatAdapter.
        mAdapter = createChatAdapter(activity!!, activity?.applicationContext!!, mChats)
        // reverseLayout true draws index 0 at the bottom, so the newest entry is found at position
        // 0 and scrollToBottom targets 0.
        view?.findViewById<RecyclerView>(R.id.chatRecyclerView)?.layoutManager =
            LinearLayoutManager(activity?.applicationContext, RecyclerView.VERTICAL, true)
        view?.findViewById<RecyclerView>(R.id.chatRecyclerView)?.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.chatRecyclerView)?.adapter = mAdapter

        // With a reversed layout the highest index is drawn at the top, so a last completely
        // visible position of itemCount - 1 means the oldest loaded message is in view; the next
        // page is then asked for at offset. With limit and offset at their initial 0, 0 <= 0
        // holds.
        view?.findViewById<RecyclerView>(R.id.chatRecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val lastVisibleItem =
                    (rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (lastVisibleItem == rv.adapter!!.itemCount - 1) {//when scrolled to last position
                    log.d(TAG, "last Position...")
                    if (limit <= offset) {
                        chats(uid, offset, limit, "", false)
                    }
                }
            }
        })
    }

    /**
     * The send button and the attach button share one spot: text present shows send, an empty
     * field shows attach.
     */
    private fun showSendButton(isShow: Boolean) {
        if (isShow) {
            view?.findViewById<ImageButton>(R.id.btnSendText)?.visibility = View.VISIBLE
            view?.findViewById<ImageButton>(R.id.btnAddFile)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<ImageButton>(R.id.btnSendText)?.visibility = View.INVISIBLE
            view?.findViewById<ImageButton>(R.id.btnAddFile)?.visibility = View.VISIBLE
        }
    }

    /**
     * uid and name come from the fragment parameters; uid must be set before updateUI, since chats
     * and every send use it.
     */
    private fun startFragment(savedInstance: Bundle?){
        uid = parameter.getString("uid")
        name = parameter.getString("name")
        log.v(TAG, "startFragment:uid=$uid")
        log.v(TAG, "startFragment:name=$name")
        setActionBarOn()
        mAPI = HTTPHandler(activity!!, this)
        init()
        updateUI(false)
    }

    /**
     * Shows the send button as soon as the field holds any character, spaces included; the send
     * handler trims before sending.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val etChat = view?.findViewById<EditText>(R.id.etChat)
            val isChatInput = etChat?.text!!.isNotEmpty()
            showSendButton(isChatInput)
        }
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Posts a menu-click event with the menu id and _must Y to the activity with code 9904; the
     * camera, gallery and mp3 pickers are opened that way.
     */
    fun sendMenuClick(menuId:String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", menuId)
        data.setParam("_must", "Y")
        if(activity != null){
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    /**
     * Hides the keyboard for etChat and drops its focus so the height listener sees the keyboard
     * close.
     */
    private fun clearInputFocus() {
        if (activity != null) {
            (activity as MainActivity).hideKeyboard(view!!.findViewById(R.id.etChat))
        }
        view?.findViewById<EditText>(R.id.etChat)?.clearFocus()
    }

    /**
     * Unchecking fires the cbEmo listener, which calls closeEmo again when the box was checked;
     * that nested call finds it unchecked and stops, so the delayed runnable can be posted twice.
     */
    fun closeEmo() {
        try {
            view?.findViewById<CheckBox>(R.id.cbEmo)?.isChecked = false
            val emojiLayout =  view?.findViewById<View>(R.id.icvEmo)
            // The panel is hidden only while closeFlag is true, 150 ms later through
            // CloseEmoRunnable.
            if(emojiLayout != null && closeFlag) {
                Handler().postDelayed(CloseEmoRunnable(emojiLayout), delayMilliSec)
            }//end of if
        } catch(e : Exception) {
            log.e(TAG, "closeEmo():e:message="+e.message)
            e.printStackTrace()
        }//end of try/catch
    }

    /**
     * Hides the keyboard first, then shows the panel, which keeps the last keyboard height set by
     * the height listener.
     */
    private fun showEmo() {
        clearInputFocus()
        view?.findViewById<View>(R.id.icvEmo)?.visibility = View.VISIBLE
    }

    /**
     * Resets time text, progress, button image and state before both showing and hiding, so the
     * dialog always reopens idle with sending disabled.
     */
    private fun showRecordPopup(show: Boolean) {
        try {
            tvRecordVoiceTime?.text = "00:00"
            tvRecordVoiceTime?.visibility = View.INVISIBLE
            voiceProgress?.progress = 0

            voiceRecordStatus = ON_NORMAL
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_record)
            btnSendVoice?.isEnabled = false

            if(activity != null){
                (activity as MainActivity).showBottomPopupDialog(show, recordVoiceDialog)
            }
        } catch (e: java.lang.Exception) {
            log.e(TAG, "showRecordPopup:error:message=${e.message}")
            e.printStackTrace()
        }
    }

    fun showFilePopup(show: Boolean) {
        if(activity != null){
            (activity as MainActivity).showBottomPopupDialog(show, fileSelectDialog)
        }
    }

    /**
     * Sets the side menu for the chat page with the chat name as title; always returns 0.
     */
    private fun setActionBarOn(): Int {
        val data = AppNotifyData()
        data.setParam("title", parameter.getString("name"))
        if(activity != null) {
            (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_chat"), data)
        }
        return 0
    }

    /**
     * Replaces any earlier handler and scrolls to position 0, the bottom of the reversed list,
     * after 300 ms, once preceding adapter changes have had time to lay out.
     */
    fun scrollToBottom() {
        scrollHandler = null
        scrollHandler = Handler()
        scrollHandler?.postDelayed({
            view?.findViewById<RecyclerView?>(R.id.chatRecyclerView)?.scrollToPosition(0)
            view?.findViewById<RecyclerView?>(R.id.chatRecyclerView)?.layoutManager?.scrollToPosition(0)
        }, 300)
    }

    /**
     * Synchronized on the fragment, so concurrent callers check one at a time; returns false when
     * any chat already has msgId. The flag starts true, so an exception during the scan reports
     * the message as new.
     */
    @Synchronized
    fun isNewMsg(msgId: String): Boolean {
        var it = true
        try {
            val len = mChats.size

            for(i in 0 until len) {
               if (mChats[i].msgId == msgId) {
                   it = false
                   break
               }
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return it
    }

    /**
     * Returns the last index holding target and removes that one entry, or -1 when absent: for
     * msgIds a, b, a and target a it returns 2 and leaves a, b.
     */
    private fun searchMsgExistance(target: String): Int {
        val len = msgIds.size

        var idxTarget = -1
        for(i in 0 until len) {
            if (msgIds[i] == target) {
                Log.v(TAG, "target=${msgIds[i]}" )
                idxTarget = i
            }
        }
        if(idxTarget >= 0) msgIds.removeAt(idxTarget)

        return idxTarget
    }

    fun showBlockProgress(isShow:Boolean) {
    }

    // ================== API CALLS ================== //

    //Send MP3 file
    private fun sendMp3File(mp3File: File, fileName: String){
        // Reads the whole mp3 into memory, hashes and encrypts it, measures its length, then hands
        // it to sendChatMp3.
        log.d("************ REQUEST ->", "mp3 file send")

        val userInfo = (activity as? MainActivity)?.user_2?.userInfo
        val userToken = userInfo?.w360?.token ?: ""
        val watchId   = userInfo?.w360?.qid ?: ""
        val watchSecret   = userInfo?.w360?.secret ?: ""

        log.v(TAG, "sendMP3File:xQid=$watchId")

        // postTime travels as tm together with the body encrypted under key and key2 from this
        // same call.
        val ( postTime, key, key2 ) = initPostApiVariables(userToken, watchSecret, watchId)

        // The array is sized from length().toInt(), and readFully below fills it completely or
        // throws EOFException.
        val body = ByteArray(mp3File.length().toInt())
        try {
            val buf = BufferedInputStream(FileInputStream(mp3File))
            val dis = DataInputStream(buf)
            dis.use { it.readFully(body) } //read the file's bytes into body
            // The md5 is taken over the plain file bytes, before encryption.
            val hash   = body.md5()                         // hash md5
            val buffer = body.apiEncrypt(key, key2)         // hash body
            // An empty or null encryption result ends the send without any message.
            if(buffer.isNullOrEmpty()){
                return
            }
            // duration is in milliseconds; integer division truncates, so 215480 ms is sent as 215
            // seconds.
            val mPlayer: MediaPlayer? = MediaPlayer.create(context, Uri.parse(mp3File.path))

            val duration = mPlayer!!.duration / 1000 // in seconds
            mPlayer.release()

            log.v(TAG, "sendMp3File:duration="+duration)

            sendChatMp3(uid, fileName, duration, hash, buffer, postTime)

        } catch(e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Posts the mp3 mutation; on success the returned id goes to newChatMessage, on error only
     * E000004 leads to tokenExpired.
     */
    private fun sendChatMp3(uid: String, fileName: String, duration: Int,
                            hash: String, hashBody: String, tm: String ) {
        if(activity == null){
            return
        }

        showBlockProgress(true)
        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("fileName", fileName)
        data.setParam("duration", duration)
        data.setParam("hashBody", hashBody)
        data.setParam("hash", hash)
        data.setParam("tm", tm)
        gql.sendChatMp3(data,object: ApolloCall.Callback<SendChatMp3Mutation.Data>() {
            override fun onResponse(response: Response<SendChatMp3Mutation.Data>) {
                log.v(TAG, "sendChatMp3:onResponse:hasError="+response.hasErrors())
                showBlockProgress(false)
                try {
                    if(!response.hasErrors()){
                        val jsonData = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val dataObj = jsonData.get("data").asJsonObject
                        // An absent sendChatMp3 field yields an empty id, which still goes to
                        // newChatMessage.
                        val msgId = dataObj.get("sendChatMp3")?.asString ?: ""

                        log.v(TAG, "sendChatMp3:onResponse:data="+jsonData)
                        log.v(TAG, "sendChatMp3:onResponse:json:data="+dataObj)

                        newChatMessage(msgId)  //new msg view
                    } else {
                        val errors = response.errors
                        if(errors != null){
                            for(err in errors){
                                // Errors are read in order; E000004 triggers tokenExpired and ends
                                // processing, other codes are only logged.
                                val code = err.customAttributes["code"]
                                val message = err.message
                                log.e(TAG, "sendChatMp3:onResponse:error:code="+code)
                                log.e(TAG, "sendChatMp3:onResponse:error="+message)

                                if(code == "E000004"){
                                    if(activity != null){
                                        (activity as MainActivity).tokenExpired("ChatFragment:sendChatMp3")
                                    }
                                    return
                                }
                            }
                        }
                    }
                } catch(e : Exception)  {
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: ApolloException) {
                log.e(TAG, "sendChatMp3:failure:"+e.message)
                showBlockProgress(false)
                e.printStackTrace()
            }
        })
    }

    //Send VOICE file
    private fun sendVoice(audio: File) {
        // Has no try block of its own: a read failure propagates to the btnSendVoice click
        // handler, which catches it, so showRecordPopup(false) at the end is not reached.
        log.d("************ REQUEST ->", "voice send")

        val mainAct = (activity as MainActivity)
        val user = mainAct.user_2

        var userToken = ""
        var watchId = ""
        var watchSecret = ""

        if (user != null) {
            val userInfo = user.userInfo
            val userW360 = userInfo?.w360
            userToken = userW360?.token ?: ""
            watchId = userW360?.qid ?: ""
            watchSecret = userW360?.secret ?: ""
        }

        log.v(TAG, "sendVoice:xQid=$watchId")

        val ( postTime, key, key2 ) = initPostApiVariables(userToken, watchSecret, watchId)
        val byteSize = audio.length().toInt()

        val body = ByteArray(byteSize)

        val buf = BufferedInputStream(FileInputStream(audio))
        val dis = DataInputStream(buf)

        dis.use { it.readFully(body) }      //read the recorded audio bytes into body

        val hash    = body.md5()            // hash md5
        val buffer  = body.apiEncrypt(key, key2) // hash body

        log.v(TAG, "byte size=$byteSize")
        log.v(TAG, "recordingLength=$recordingLength")

        // Milliseconds to whole seconds, rounding to nearest: 7400 gives 7, 7600 gives 8, and
        // roundToInt rounds 7500 up to 8.
        val duration = (recordingLength/1000F).roundToInt()
        log.v(TAG, "sendChatVoice:duration=$duration")

        sendChatVoice(uid, duration, hash, buffer, postTime)
        // Closes the popup as soon as the request is issued, not when it returns.
        showRecordPopup(false)
    }

    /**
     * Same pattern as sendChatMp3 without a file name, and it shows the progress wheel while the
     * request runs.
     */
    private fun sendChatVoice(uid: String, duration: Int,
                              hash: String, hashBody: String, tm: String ) {
        if(activity == null){
            return
        }

        prepareRequest()

        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("duration", duration)
        data.setParam("hashBody", hashBody)
        data.setParam("hash", hash)
        data.setParam("tm", tm)
        gql.sendChatVoice(data,object: ApolloCall.Callback<SendChatVoiceMutation.Data>() {
            override fun onResponse(response: Response<SendChatVoiceMutation.Data>) {
                log.v(TAG, "SendChatVoiceMutation:onResponse:hasError=" + response.hasErrors())
                finishRequest()
                try {
                    if (!response.hasErrors()) {
                        val jsonData = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val dataObj = jsonData.get("data").asJsonObject
                        val msgId = dataObj.get("sendChatVoice")?.asString ?: ""

                        log.v(TAG, "SendChatVoiceMutation:onResponse:data=" + jsonData)
                        log.v(TAG, "SendChatVoiceMutation:onResponse:json:data=" + dataObj)

                        newChatMessage(msgId)  //new msg view
                    } else {
                        finishRequest()
                        val errors = response.errors
                        if (errors != null) {
                            for (err in errors) {
                                val code = err.customAttributes["code"]
                                val message = err.message
                                log.e(TAG, "SendChatVoiceMutation:onResponse:error:code=" + code)
                                log.e(TAG, "SendChatVoiceMutation:onResponse:error=" + message)

                                if (code == "E000004") {
                                    if (activity != null) {
                                        (activity as MainActivity).tokenExpired("ChatFragment:sendChatVoice")
                                    }
                                    return
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    finishRequest()
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: ApolloException) {
                log.e(TAG, "SendChatImage:failure:" + e.message)
                finishRequest()
                e.printStackTrace()
            }
        })
    }

    //Send Chat Text
    private fun sendChatText(uid: String, text: String ) {
        // Sends trimmed text and, on success, records in PrefsManager that the user has sent a
        // chat message.
        log.v(TAG, "sendChatText()")
        prepareRequest()

        if(activity == null){
            return
        }

        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("text", text)
        gql.sendChatText(data, object: ApolloCall.Callback<SendChatTextMutation.Data>() {
            override fun onResponse(response: Response<SendChatTextMutation.Data>) {
                log.v(TAG, "sendChatText:onResponse:hasError="+response.hasErrors())
                try {
                    if(!response.hasErrors()){
                        log.v(TAG, "GOOD JOB! get chats SUCCESS!")
                        // The progress wheel is not hidden on this success path here;
                        // newChatMessage starts a chats request that continues the load.
                        val jsonData = JsonParser.parseString(response.data?.toJson()).asJsonObject

                        log.v(TAG, "sendChatText:onResponse:data:obj=" + jsonData)

                        val data     = jsonData.get("data")?.asJsonObject ?: JsonObject()
                        log.v(TAG, "sendChatText:onResponse:data=" + response.data)

                        val msgId = data.get("sendChatText")?.asString ?: ""
                        log.v(TAG, "sendChatText:msgId=$msgId")

                        if (context != null) {
                            PrefsManager(context!!).setUserSentChatMsg(true)
                        }

                        newChatMessage(msgId)

                    } else {
                        finishRequest()
                        val errors = response.errors
                        if(errors != null){
                            for(err in errors){
                                val code = err.customAttributes["code"]
                                val message = err.message
                                log.e(TAG, "sendChatText:onResponse:error:code="+code)
                                log.e(TAG, "sendChatText:onResponse:error="+message)

                                // E100000 shows the school-mode notice and moves on to the next
                                // error, so one response can also produce a token or failure
                                // message.
                                if(code == "E100000"){//School mode
                                    val message = getString(R.string.chat_label_school_mode_noti)
                                    showAlertMessage(message)
                                    continue
                                }

                                // Unlike the media senders, the loop goes on after E000004, and
                                // every other code shows a failure message.
                                if(code == "E000004"){
                                    if(activity != null){
                                        (activity as MainActivity).tokenExpired("ChatFragment:sendChatText")
                                    }
                                } else {
                                    if(activity != null){
                                        (activity as MainActivity).showFailedMessage(TAG + "sendChatText:onResponse:error= code= " + message + code)
                                    }
                                }
                            }
                        }
                    }
                } catch(e : Exception)  {
                    finishRequest()
                    //show pop-up
                    if(activity != null) {
                        (activity as MainActivity).showFailedMessage(TAG + "sendChatText:onResponse:hasError" + e.message)
                    }
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: ApolloException) {
                log.e(TAG, "sendChatText:failure:"+e.message)
                if(activity != null) {
                    (activity as MainActivity).showFailedMessage(TAG + "sendChatText:failure:" + e.message)
                }
                finishRequest()
                e.printStackTrace()
            }
        })
    }

    //Send Emoticon
    private fun sendChatEmoticon(uid: String, emoticonId: ChatEmoticonType) {
        // Shows progress and drops the scroll handler before sending the chosen emoticon id with
        // the uid.
        prepareRequest()
        resetScrollHandler()

        if(activity == null){
            return
        }

        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        gql.sendChatEmoticon(data, emoticonId,
            object: ApolloCall.Callback<SendChatEmoticonMutation.Data>() {
            override fun onResponse(response: Response<SendChatEmoticonMutation.Data>) {
                log.v(TAG, "sendEmoticon:onResponse:hasError="+response.hasErrors())
                try {
                    if(!response.hasErrors()){
                        log.v(TAG, "GOOD JOB! get chats SUCCESS!")
                        // A successful send hands the returned id to newChatMessage, which loads
                        // just that message.
                        val jsonData =  JsonParser.parseString(response.data?.toJson()).asJsonObject
                        log.v(TAG, "sendChatEmoticon:onResponse:data:obj=" + jsonData)

                        val data     = jsonData.get("data")?.asJsonObject ?: JsonObject()
                        log.v(TAG, "sendChatEmoticon:onResponse:data=" + data)

                        val msgId = data.get("sendChatEmoticon")?.asString ?: ""
                        log.v(TAG, "sendChatEmoticon:msgId=$msgId")

                        newChatMessage(msgId)

                    } else {
                        // Any error response shows one generic failure message first, then each
                        // error is logged, and E000004 stops after tokenExpired.
                        finishRequest()
                        if(activity != null) {
                            (activity as MainActivity).showFailedMessage(TAG + "sendEmoticon:onResponse:hasError=" + response.hasErrors())
                        }
                        val errors = response.errors
                        if(errors != null){
                            for(err in errors){
                                val code = err.customAttributes["code"]
                                val message = err.message
                                log.e(TAG, "sendEmoticon:onResponse:error:code="+code)
                                log.e(TAG, "sendEmoticon:onResponse:error="+message)

                                if(code == "E000004"){
                                    if(activity != null) {
                                        (activity as MainActivity).tokenExpired("ChatFragment:sendChatEmoticon")
                                    }
                                    return
                                }
                            }
                        }
                    }
                } catch(e : Exception)  {
                    finishRequest()
                    if(activity != null) {
                        (activity as MainActivity).showFailedMessage(TAG + "sendEmoticon:onResponse:hasError= " + e.message)
                    }
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: ApolloException) {
                log.e(TAG, "sendEmoticon:failure:"+e.message)
                if(activity != null) {
                    (activity as MainActivity).showFailedMessage(TAG + "sendEmoticon:failure:" + e.message)
                }
                finishRequest()
                e.printStackTrace()
            }
        })
    }

    //Send Image
    private fun sendImage(image: Bitmap){
        // Reads token, qid and secret from the user's w360 info, using empty strings when any are
        // missing, then hashes and encrypts the JPEG form of the bitmap.
        log.d("************ REQUEST ->", "image send")

        val user = (activity as? MainActivity)?.user_2
        var xToken = ""
        var xQid = ""//watch id
        var xSecret = ""
        val w360 = user?.userInfo?.w360

        if (w360 != null) {
            xToken = w360.token ?: ""
            xQid = w360.qid ?: ""
            xSecret = w360.secret ?: ""
        }

        val ( postTime, key, key2 ) = initPostApiVariables(xToken, xSecret, xQid)

        // The hash is taken from the JPEG form of the bitmap, and the uploaded bytes are the JPEG
        // compression encrypted with key and key2.
        val hash    =  image.md5(Bitmap.CompressFormat.JPEG)
        val buffer  =  image.toByteArray(Bitmap.CompressFormat.JPEG)
            .apiEncrypt(key, key2)

        // The format is always jpg, matching the JPEG compression above.
        sendChatImage(uid, "jpg", hash, buffer, postTime)
    }

    /**
     * The response is handled by ChatFragmentSendChatImage2, built with this fragment.
     */
    private fun sendChatImage(uid: String, format: String, hash: String, hashBody: String, tm: String) {
        prepareRequest()

        if(activity == null){
            return
        }

        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("format", format)
        data.setParam("hashBody", hashBody)
        data.setParam("hash", hash)
        data.setParam("tm", tm)
        gql.sendChatImage(data, ChatFragmentSendChatImage2(this))
    }

    //get chat data
    private fun chats(uid: String, requestOffset: Int, requestLimit: Int, msgId: String, isForAddNew: Boolean) {

        // Asks for requestLimit records from requestOffset; a non-empty msgId is sent as well, as
        // newChatMessage does to load one message.
        prepareRequest()

        if(activity == null){
            return
        }

        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("offset", requestOffset)
        data.setParam("limit", requestLimit)
        data.setParam("msgId", msgId)
        // ChatFragmentChats2 gets the uid, the isForAddNew flag and the offset used for this
        // request.
        gql.chats(data, ChatFragmentChats2(this, uid, isForAddNew, requestOffset))
    }

    /**
     * Fire-and-forget mark-as-read; on an error response it shows a failure message and stops
     * after tokenExpired for E000004.
     */
    private fun setReadChatMsg(uid: String, msgId: String, id: String) {
        if(activity == null){
            return
        }

        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("msgId", msgId)
        data.setParam("id", id)
        gql.setReadChatMsg(data, object : ApolloCall.Callback<SetReadChatMsgMutation.Data>() {
            override fun onResponse(response: Response<SetReadChatMsgMutation.Data>) {
                log.v(TAG, "setReadChatMsg:onResponse:hasError="+response.hasErrors())
                try {
                    if(!response.hasErrors()){
                        log.v(TAG, "GOOD JOB! setReadChatMsg SUCCESS!")
                        val jsonData = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        log.v(TAG, "setReadChatMsg:onResponse:data:obj=" + jsonData)
                        val data     = jsonData.get("data")?.asJsonObject ?: JsonObject()
                        log.v(TAG, "setReadChatMsg:onResponse:data=$data")
                    } else {
                        if(activity != null) {
                            (activity as MainActivity).showFailedMessage(TAG + "setReadChatMsg:onResponse:hasError=" + response.hasErrors())
                        }
                        val errors = response.errors
                        if(errors != null){
                            for(err in errors){
                                val code = err.customAttributes["code"]
                                val message = err.message
                                log.e(TAG, "setReadChatMsg:onResponse:error:code="+code)
                                log.e(TAG, "setReadChatMsg:onResponse:error="+message)

                                if(code == "E000004"){
                                    if(activity != null){
                                        (activity as MainActivity).tokenExpired("ChatFragment:setReadChatMsg")
                                    }
                                    return
                                }
                            }
                        }
                    }
                } catch(e : Exception)  {
                    e.printStackTrace()
                }finally {
                    // finally hides the progress wheel on every path through onResponse, including
                    // the tokenExpired return.
                    finishRequest()
                }
            }

            override fun onFailure(e: ApolloException) {
                log.e(TAG, "setReadChatMsg:failure:"+e.message)
                finishRequest()
                e.printStackTrace()
            }
        })
    }

    /**
     * Returns 0 when the list or its layout manager is missing or not linear, and passes through
     * -1 from findFirstVisibleItemPosition when nothing is visible.
     */
    private fun getFirstVisiblePosition(rv: RecyclerView?): Int {
        var firstVisiblePosition = 0
        val layoutManager = rv?.layoutManager
        if(layoutManager is LinearLayoutManager){
            val llManager = layoutManager
            firstVisiblePosition = llManager.findFirstVisibleItemPosition()
        }
        return firstVisiblePosition
    }

    /**
     * Frame loop for list voice playback: it stops by not reposting once mChatAudioPlayer is null
     * or no longer playing, otherwise it copies the position into sTime and redraws every
     * PROGRESS_FRAME_INTERVAL ms.
     */
    internal val updateChatVoiceAnimation: Runnable = object : Runnable {
        public override fun run() {
            if (mChatAudioPlayer == null) return
            if (mChatAudioPlayer != null && !mChatAudioPlayer!!.isPlaying) return
            sTime = mChatAudioPlayer?.currentPosition ?: 0
            mHandler.postDelayed(this, PROGRESS_FRAME_INTERVAL)
            updateView(selectedChatVoicePosition)
        }
    }

    /**
     * Locks the seek bar against touch and sets max to eTime - 1000: eTime 6000 gives a max of
     * 5000, and a SeekBar clamps progress above max to max.
     */
    private fun updateView(position: Int) {
        if(this.chatVoiceProgress != null) {
            this.chatVoiceProgress!!.setClickable(false);
            this.chatVoiceProgress!!.setFocusable(false);
            this.chatVoiceProgress!!.max = eTime - 1000
            this.chatVoiceProgress!!.progress = sTime;
        }
    }

    /**
     * Posts through a new Handler on the calling thread's Looper, which must exist, then resets
     * the play checkbox and seek bar and redraws the item at position.
     */
    fun finishPlaying(position:Int) {
        Handler().post(Runnable{
            cbPlay?.isChecked = false
            chatVoiceProgress?.setClickable(false);
            chatVoiceProgress?.setFocusable(false);
            chatVoiceProgress?.max = 100
            chatVoiceProgress?.progress = 0
            mAdapter.notifyItemChanged(position)
        })
    }

    /**
     * Fetches the short video for msgId; the response goes to ChatFragmentFetchChatShortVideo2
     * with this fragment, msgId and uid.
     */
    private fun fetchChatShortVideo(position: Int, uid: String, msgId: String) {
        if(activity == null){
            return
        }

        showBlockProgress(true)

        val gql = GQLHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("msgId", msgId)
        gql.fetchChatShortVideo(data, ChatFragmentFetchChatShortVideo2(this, msgId, uid))
    }

    /**
     * Looks for <msgId>.mp4 in the telvanex folder under the app's movies directory and returns
     * null when the folder or file is absent or an exception occurs.
     */
    private fun checkSavedVideo(msgId: String) : File? {

        var file : File? = null

        try {
            val dir = (activity as MainActivity).getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            val saved_file_dir = dir?.absolutePath + "/telvanex"

            file = File(saved_file_dir)
            if(!file.exists()){
                return null
            }

            val filePath = "${saved_file_dir}/${msgId}.mp4"
            file = File(filePath)
            if(file.exists()){
                return file
            }
        } catch(e: java.lang.Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Opens a saved video: below API 30 by an ACTION_VIEW intent on a file Uri, from API 30 by
     * posting a chat-video menu-click event that carries uid, msgId and path.
     */
    fun moveToChatShortVideoView(uid: String, msgId: String, videoData: String) {
        try {
            log.v(TAG, "moveToChatShortVideoView:uid=" + uid)
            log.v(TAG, "moveToChatShortVideoView:msgId=" + msgId)
            log.v(TAG, "moveToChatShortVideoView:videoData="+videoData)

            // to play video externally
            if(Build.VERSION.SDK_INT < 30) {
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                val file = File(videoData)
                val apkUri = Uri.fromFile(file)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(apkUri, "video/*")
                startActivity(intent)
            } else {
                val data = AppNotifyData("menu-click")
                data.setParam("id", "chat-video")
                data.setParam("_must", "Y")
                data.setParam("uid", uid)
                data.setParam("msgId", msgId)
                data.setParam("videoData", videoData)
                (activity as RasBaseFragmentActivity).postMessage(
                    9904,
                    data,
                    0
                )
            }
        } catch(e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads media payloads for the given message ids in one batched query and writes each result
     * into the matching mChats entry; no request is made when every list is empty.
     */
    fun fetchData(imageMsgIds: ArrayList<String>, voiceMsgIds: ArrayList<String>,
                  mp3MsgIds: ArrayList<String>, shortVideoMsgIds: ArrayList<String>, isForAddNew: Boolean) {

        val query = fetchQueryString(imageMsgIds, voiceMsgIds, mp3MsgIds, shortVideoMsgIds)
        if(query == null) return

        if(activity == null){
            return
        }

        val api = HTTPHandler.getInstance(activity as Activity)
        val data =  AppNotifyData()
        data.setParam("body", query)
        api.requestDynamicGQL(data,object : Callback<JsonObject>{

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                log.v(TAG, "watches:onFailure:"+t.message)
            }

            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                log.v(TAG, "fetchData:onResponse=" + response.message() + ", statusCode=" + response.code())
                try {
                    val resultObj = response.body()
                    // Anything other than HTTP 200 with a body is logged and dropped.
                    if(response.code() != 200 || resultObj == null){
                        log.v(TAG, "watches:error=" + response.message())
                        return
                    }
                    // A missing data object becomes an empty one, so each lookup below yields an
                    // empty string.
                    val dataObj = resultObj.get("data")?.asJsonObject ?: JsonObject()

                    //image
                    try {
                        // For each id the first chat with that msgId gets the base64 image,
                        // decoded and kept as text, and only that item is redrawn; each media kind
                        // has its own try, so a failure in one still lets the others update.
                        for (imageId in imageMsgIds) {
                            for (pos in  0 until mChats.size) {
                                val chat = mChats[pos]
                                if (chat.msgId == imageId) {
                                    val fetchKey = FETCH_CHAT_IMAGE_ALIAS + imageId
                                    val fetchBytes = dataObj.get(fetchKey)?.asString ?: ""
                                    if (chat.msgId == imageId) {
                                        chat.fetchImage =
                                            AppUtil.encodedBase64StringToBitmap(fetchBytes)
                                        chat.fetchImageEncodedString = fetchBytes

                                        mAdapter.notifyItemChanged(pos)

                                        log.v(TAG, "Image download success ")
                                        break
                                    }
                                }
                            }

                        }
                    } catch (e: Exception) {
                        log.v(TAG, "Exception $e")
                    }

                    //voice
                    try {
                        for (voiceId in voiceMsgIds) {
                            for (pos in  0 until mChats.size) {
                                val chat = mChats[pos]
                                if (chat.msgId == voiceId) {
                                    val fetchKey = FETCH_CHAT_VOICE_ALIAS + voiceId
                                    // Voice payloads are stored as the base64 string, without
                                    // decoding.
                                    val fetchBytes = dataObj.get(fetchKey)?.asString ?: ""
                                    chat.fetchVoice = fetchBytes

                                    mAdapter.notifyItemChanged(pos)
                                    log.v(TAG, "Voice download success ")
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        log.v(TAG, "Exception $e")
                    }

                    //short video
                    try {
                        for (vdId in shortVideoMsgIds) {
                            for (pos in  0 until mChats.size) {
                                val chat = mChats[pos]
                                if (chat.msgId == vdId) {
                                    val fetchKey = FETCH_CHAT_SHORT_VIDEO_COVER_ALIAS + vdId
                                    val fetchBytes = dataObj.get(fetchKey)?.asString ?: ""
                                    chat.fetchChatShortVideoCover = AppUtil.encodedBase64StringToBitmap(fetchBytes)
                                    chat.fetchChatShortVideoCoverEncodedString = fetchBytes

                                    mAdapter.notifyItemChanged(pos)
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {}

                    //errors
                    try {
                        // errors may be absent or JSON null; each error needs string code and
                        // message fields, and E000004 stops after tokenExpired.
                        val errorsObj = resultObj.get("errors")
                        if(errorsObj != null && errorsObj !is JsonNull){
                            val errors = errorsObj.asJsonArray ?: JsonArray()
                            if(errors.size() > 0){
                                for(err in errors){
                                    val errCode = err.asJsonObject["code"].asString
                                    val errMsg = err.asJsonObject["message"].asString
                                    log.e(TAG, "fetchData:error:code:"+errCode)
                                    log.e(TAG, "fetchData:error:message:"+errMsg)

                                    if(errCode == "E000004"){
                                        if(activity != null){
                                            (activity as MainActivity).tokenExpired("ChatFragment:fetchData")
                                        }
                                        return
                                    }
                                }
                            }
                        } else {
                            log.v(TAG, "GOOD JOB! fetchData SUCCESS!")
                        }
                    } catch(e: java.lang.Exception){
                    }
                } catch(e: java.lang.Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds one GraphQL request with an aliased field per id: image id 42 for uid u adds
     * fetchChatImage_42: fetchChatImage (uid: "u", msgId:"42"). A GraphQL alias allows only
     * letters, digits and underscores, so ids must keep to those; returns null when all four lists
     * are empty.
     */
    private fun fetchQueryString(imageMsgIds: ArrayList<String>, voiceMsgIds: ArrayList<String>,
                                 mp3MsgIds: ArrayList<String>, shortVideoMsgIds: ArrayList<String>): JsonObject? {
        log.v(TAG, "fetchQueryString()")
        if (imageMsgIds.size == 0 && voiceMsgIds.size == 0 && mp3MsgIds.size == 0 && shortVideoMsgIds.size == 0){
            log.v(TAG, "Nothing to fetch.")
            return null
        }
        val obj = JsonObject()
        try {
            // The operation name in the body must match the name after query below.
            obj.addProperty("operationName", "totalFetchChatData")
            obj.add("variables", JsonObject())

            var query = "query totalFetchChatData { "
            if (imageMsgIds.size > 0) {
                for (id in imageMsgIds) {
                    query += "$FETCH_CHAT_IMAGE_ALIAS$id: $API_FETCH_IMAGE (uid: \"$uid\", msgId:\"$id\") "
                }
            }
            if (voiceMsgIds.size > 0) {
                for (id in voiceMsgIds) {
                    query += "$FETCH_CHAT_VOICE_ALIAS$id: $API_FETCH_VOICE (uid: \"$uid\", msgId:\"$id\") "
                }
            }
            if (mp3MsgIds.size > 0) {
                for (id in mp3MsgIds) {
                    query += "$FETCH_CHAT_MP3_ALIAS$id: $API_FETCH_MP3 (uid: \"$uid\", msgId:\"$id\") "
                }
            }
            if (shortVideoMsgIds.size > 0) {
                for (id in shortVideoMsgIds) {
                    query += "$FETCH_CHAT_SHORT_VIDEO_COVER_ALIAS$id: $API_FETCH_SHORT_VIDEO_COVER (uid: \"$uid\", msgId:\"$id\") "
                }
            }
            query += "} "

            obj.addProperty("query", query)

            log.v(TAG, "QUERY=$query")
            log.v(TAG, "fetchQueryString:query=" + obj)
        } catch(e: java.lang.Exception) {
            e.printStackTrace()
        }

        return obj
    }

    /**
     * decodeFile returns null when the file can't be decoded; returning that as a non-null Bitmap
     * throws, which the image branch of notifyEvent catches.
     */
    private fun getBitmapFromLocalPath(pathString: String, size:Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = size
        val img = BitmapFactory.decodeFile(pathString, options)
        return img
    }

    /**
     * Loads a single message: asks for 5 records from offset 0 filtered by msgId with isForAddNew
     * true, and skips the request when mChats already holds that id.
     */
    fun newChatMessage(msgId: String) {
        log.v(TAG, "newChatMessage:msgId=$msgId")
        val flag = isNewMsg(msgId)
        if (flag) {
            chats(uid, 0, 5, msgId, true)
        }
    }

    /**
     * Same as newChatMessage but passes isForAddNew false to the chats callback.
     */
    private fun refreshChatMessage(msgId: String) {
        log.v(TAG, "refreshChatMessage:msgId=$msgId")
        val flag = isNewMsg(msgId)
        if (flag) {
            chats(uid, 0, 5, msgId, false)
        }
    }

    /**
     * Tapping an emoticon sends its emoticonId to the current uid; the position is not used.
     */
    private fun createChatEmoticonAdapter(context: Context, items: ArrayList<XPChatEmoticon>): ChatEmoticonAdapter {
        return ChatFragmentCreateChatEmoticonAdapter1(this, context, items,
            { position, data ->
                sendChatEmoticon(uid, data.emoticonId)
            }
        )
    }

    /**
     * Builds the list adapter with three handlers: the image tap, ChatFragmentCreateChatAdapter3
     * for the second slot, and the video tap.
     */
    private fun createChatAdapter(activity: Activity, context: Context, items: ArrayList<XPSimpleChat>): ChatAdapter {
        return ChatFragmentCreateChatAdapter1(this, activity, context, items,
            { //fetchImageClickListener
                val chat = it
                // Opens the image detail only when both the decoded bitmap and its base64 string
                // are present, passing the string on with uid and name.
                if (chat.fetchImage != null && chat.fetchImageEncodedString.isNotEmpty()) {
                    val data = AppNotifyData("menu-click")
                    data.setParam("id", "chat-image-detail")
                    data.setParam("uid", uid)
                    data.setParam("name", parameter.getString("name"))
                    data.setParam("fetchImageEncodedString", chat.fetchImageEncodedString)
                    data.setParam("_must", "Y")
                    (activity as RasBaseFragmentActivity).postMessage(
                        9904,
                        data,
                        0
                    )
                }
            },
            ChatFragmentCreateChatAdapter3(this, items, activity),
            { index, chat -> //fetchVideoClickListener
                log.v(TAG, "CHAT_VIDEO[${index}]:msgId=" + chat.msgId)

                // Without storage permission the tapped index and chat are stored for the 10148
                // result; with it, a saved copy is played and otherwise the video is fetched.
                if(!PermissionHandler.checkStorage(activity)){
                    PermissionHandler.requestStorage(activity, 10148)
                    videoPosition = index
                    videoChat = chat
                } else {
                    val videoSaved = checkSavedVideo(chat.msgId)
                    if(videoSaved == null){
                        fetchChatShortVideo(index, uid, chat.msgId)
                    } else {
                        moveToChatShortVideoView(uid, chat.msgId, videoSaved.absolutePath)
                    }
                }
            }
        )
    }
}
