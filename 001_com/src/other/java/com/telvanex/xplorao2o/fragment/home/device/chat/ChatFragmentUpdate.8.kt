package com.telvanex.xplorao2o.fragment.home.device.chat

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.databinding.LayoutChatInputUpdateBinding
import com.telvanex.xplorao2o.ext.HeightProvider
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.legacy.CircularSeekBar
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatFragmentUpdate : Hilt_ChatFragmentUpdate(), ChatViewModel.ChatListner {
    val TAG: String = this.javaClass.getSimpleName()
    val Log: AppLog =
        com.telvanex.xpushapi.common.AppLog.getInstance()
    lateinit var uid: String
    private var closeFlag: Boolean = false

    private var keyboardHeight = 0
    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var inputBinding: LayoutChatInputUpdateBinding
    private val coroutineScope: CoroutineScope = MainScope()

    private var heightProvider: HeightProvider? = null
    private val delayMilliSec: Long = 0L

    //audio document recording and playing utils

    private var btnVoiceRecord: ImageButton? = null
    private var btnSendVoice: Button? = null
    var audioRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    private var outputFile: String? = null

    private var ON_NORMAL = 0
    private var ON_RECORDING = 1
    var ON_STOP_RECORDING = 2
    private var ON_PLAYING = 3
    var voiceRecordStatus = ON_NORMAL
    var tvRecordVoiceTime: TextView? = null

    private var audioRecordingCountDown: CountDownTimer? = null
    var recordingLength: Float = 0.0f
    private var audioPlayingCountDown: CountDownTimer? = null
    var voiceProgress: CircularSeekBar? = null
    private lateinit var recordVoiceDialog: BottomSheetDialog

    private fun setupKeyboardListener() {
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        heightProvider = HeightProvider((activity as MainActivity)).init()
            .setHeightListener(object : HeightProvider.HeightListener {
                override fun onHeightChanged(height: Int) {
                    try {
                        // A positive height means the soft keyboard is shown; the emoji panel is
                        // sized to that height so switching between keyboard and emoji keeps the
                        // input bar in place.
                        if (height > 0) {
                            Log.v(TAG, "onHeightChanged:height > 0 ")

                            //when the soft keyboard just shows, it will set emotion layout
                            keyboardHeight = height
                            binding.icvEmo.root.visibility = View.VISIBLE
                            // layoutParams can be null before the view is attached, in which case
                            // only visibility changes.
                            binding.icvEmo.root.layoutParams?.run {
                                this.height = height
                            }
                            binding.icvEmo.root.requestLayout()

                        } else {
                            Log.v(TAG, "onHeightChanged:height==0")
                            // When the keyboard hides, the emoji panel stays only if its checkbox
                            // is checked; otherwise it is closed.
                            if (!inputBinding.cbEmo.isChecked) {
                                Log.v(TAG, "onHeightChanged:height==0:cbEmo:false")
                                closeFlag = true;
                                closeEmo();
                            } else {
                                Log.v(TAG, "onHeightChanged:height==0:cbEmo:true")
                            }

                            binding.quickMessageRecyclerView.visibility = View.VISIBLE
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun handleFileSelectClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.showMp3ConfirmPopUp()
        ChatFragment.showFilePopup(false)
    }

    private fun showEmo() {
        clearInputFocus()
        binding.icvEmo.root.visibility = View.VISIBLE
    }

    private fun onEmoCheckedChange(ChatFragment: ChatFragmentUpdate, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            ChatFragment.showEmo()
        } else {
            ChatFragment.closeEmo()
        }
    }

    private fun onFileButtonClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.showFilePopup(true)
        ChatFragment.clearInputFocus()
        ChatFragment.closeEmo()
    }

    private fun onInputTouch(ChatFragment: ChatFragmentUpdate, view: View, motionEvent: MotionEvent): Boolean {
        ChatFragment.clearInputFocus()
        ChatFragment.closeEmo()
        // Returning false lets the touch continue to the view's own handling, so the field still
        // gets focus and cursor placement.
        return false
    }

    private fun onInputFocusChange(ChatFragment: ChatFragmentUpdate, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Closing the emoji panel is posted rather than done at once, so it runs after the
            // focus change and keyboard resize settle; with delayMilliSec at 0 it still waits for
            // the next main-loop turn.
            Handler(Looper.getMainLooper()).postDelayed({ onCloseEmoDelayed(ChatFragment) }, delayMilliSec)
        } else {
            ChatFragment.binding.quickMessageRecyclerView.visibility = View.VISIBLE
            ChatFragment.closeFlag = true
        }
    }

    private fun onCloseEmoDelayed(ChatFragment: ChatFragmentUpdate) {
        // closeFlag is cleared here, while losing focus and a keyboard hide with the emoji box
        // unchecked both set it; closeEmo runs after either.
        ChatFragment.closeFlag = false
        ChatFragment.closeEmo()
    }

    private fun onSendTextClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.Log.v(ChatFragment.TAG,"btnSendText() clicked")
        ChatFragment.resetScrollHandler()
        // Text is trimmed before sending, and the field is cleared before the send call regardless
        // of the result.
        val text: String =  ChatFragment.inputBinding.etChat.text.toString().trim()
        ChatFragment.inputBinding.etChat.text.clear()
        ChatFragment.sendChatText(ChatFragment.uid,text)
    }

    private fun onVoiceButtonClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.showMp3ConfirmPopUp()
    }

    private fun onCameraClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.sendMenuClick("profile-image-camera")
    }

    private fun onGalleryClick(ChatFragment: ChatFragmentUpdate, view: View) {
        ChatFragment.sendMenuClick("chat-image-gallery")
    }

    private fun setupRecordVoiceDialog() {
        recordVoiceDialog = (activity as MainActivity).setBottomAlertDialog(R.layout.layout_chat_voice)
        // Dismissing the dialog by any route resets the state to ON_NORMAL and stops and releases
        // both recorder and player, so the next open starts clean; both fields are nulled so a
        // later dismiss does not stop a released object.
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
            // Recording under one second is not stopped; the click is only logged and recording
            // continues, so a clip shorter than 1000 (in the units recordingLength counts) cannot
            // be finished from this button.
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

    private fun onSendVoiceClick(ChatFragment: ChatFragmentUpdate, view: View) {
        // Nothing is sent when no recording path has been set.
        ChatFragment.outputFile?.let { ChatFragment.sendVoice(File(it)) }
    }

    private fun shareChatShortVideo(simple: XPSimpleChat) {
        coroutineScope.launch {
            // If the fragment is detached when the coroutine runs, sharing is skipped.
            val activity = (activity as MainActivity?) ?: return@launch
            val isExist = ChatFileUtil.checkFileExist(activity, simple.msgId, simple.type)
            // A locally cached file is shared directly; otherwise the video is downloaded first,
            // with prepareRequest and finishRequest wrapping only that download.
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

    private fun showAlertMessage(msg: String) {

        // Skipped when detached; the message is posted to the UI thread so callers on any thread
        // can use it.
        if (activity != null)
            (activity as MainActivity).let { it.runOnUiThread { it.displayMessage("", msg) } }
    }
}
