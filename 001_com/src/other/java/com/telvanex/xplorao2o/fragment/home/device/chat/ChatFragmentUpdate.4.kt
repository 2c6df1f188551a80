package com.telvanex.xplorao2o.fragment.home.device.chat

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.databinding.LayoutChatInputUpdateBinding
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class ChatFragmentUpdate : Hilt_ChatFragmentUpdate(), ChatViewModel.ChatListner {

    private val TAG = "ChatFragmentUpdategit "
    private val Log = AppLog.getInstance()
    private val mMain = AppMain.getInstance()
    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var inputBinding: LayoutChatInputUpdateBinding
    private val chatViewModel: ChatViewModel by viewModels()
    private lateinit var mAdapter: ChatAdapterUpdate
    private var mChats: ArrayList<XPSimpleChat> = arrayListOf()
    private var uid = ""
    private var name = ""
    private var countryPhoneCode = ""
    private var mobilePhoneNumber = ""

    private var closeFlag = true
    private val delayMilliSec = 150L

    private var outputFile: String? = ""

    var mChatAudioPlayer: MediaPlayer? = null
    private var eTime = 0
    var sTime = 0

    private val MAX_AUDIO_RECORDING = 15100L
    private var ON_NORMAL = 0
    private var ON_RECORDING = 1
    var ON_STOP_RECORDING = 2
    private var ON_PLAYING = 3

    private var voiceRecordStatus = ON_NORMAL
    private var isPaused = false
    private var prevAudio = ""
    private var msgIds : ArrayList<String> = arrayListOf()

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The send button is shown only while the input field holds at least one character.
            showSendButton(inputBinding.etChat.text.length > 0)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private fun audioPlay(position: Int, chat: XPSimpleChat, isChecked: Boolean, cbPlay: CheckBox, chatVoiceProgress: SeekBar) {
        if (isChecked) {
            try {

                // A new player is built only when none exists or a different message is tapped;
                // tapping the same message reuses the player so a paused clip resumes instead of
                // restarting.
                if (mChatAudioPlayer == null || prevAudio.isNotEmpty() && prevAudio != chat.msgId) {
                    Log.v(TAG, "VOICE.LOG audioPlay prevAudio : $prevAudio, currentAudio : ${chat.msgId} ")
                    // Switching clips first clears the old message's playing flag in the adapter
                    // and stops its player, so only one row shows as playing.
                    if (prevAudio.isNotEmpty() && prevAudio != chat.msgId) {
                        isPaused = false
                        mAdapter.updatePlayingFlag(prevAudio)
                        mChatAudioPlayer?.stop()
                        finishPlaying()
                    }
                    mChatAudioPlayer = MediaPlayer()
                    val privateFolderPath = ChatFileUtil.getFilePath((activity as MainActivity), chat.msgId, chat.type)
                    Log.e(TAG, "fetchVoice path=$privateFolderPath")
                    mChatAudioPlayer?.setDataSource(privateFolderPath)
                    mChatAudioPlayer?.setOnPreparedListener {
                        audioPlayOnPrepared(chat, this, cbPlay, chatVoiceProgress, it)
                    }

                    // On completion the player is released and nulled, so the next tap on any clip
                    // builds a fresh player; prevAudio is cleared so that tap is not treated as a
                    // switch.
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

                // A paused player is already prepared, so it is resumed with start(); calling
                // prepareAsync() on it again would throw an IllegalStateException from
                // MediaPlayer.
                if (isPaused) {
                    eTime = mChatAudioPlayer?.duration ?: 0
                    sTime = mChatAudioPlayer?.currentPosition ?: 0
                    Log.v(TAG, "==========> sTime=$sTime / eTime=$eTime")
                    mChatAudioPlayer?.start()
                    mHandler.postDelayed(updateChatVoiceAnimation, PROGRESS_FRAME_INTERVAL)
                    isPaused = false
                } else {
                    // Playback starts in the prepared listener once async preparation finishes,
                    // not here.
                    mChatAudioPlayer?.prepareAsync()
                }

            } catch (e: Exception) {
                Log.e(TAG, "Error=$e")
                e.printStackTrace()
            }
        } else {
            try {
                // Unchecking only pauses a player that is playing; isPaused makes the next check
                // resume from the current position.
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
     * Returns true only for files of 5 MB or less.
     */
    private fun checkMp3FileSize(file: File): Boolean {
        var result = false
        try {
            var sizeInBytes = file.length()

            // Size in binary megabytes, e.g. 5,242,880 bytes is exactly 5.0 and still passes the
            // limit.
            var sizeInMb = sizeInBytes.toFloat() / (1024 * 1024)

            Log.v(TAG, "checkMp3FileSize:sizeInBytes=$sizeInBytes")
            Log.v(TAG, "checkMp3FileSize:sizeInMb=$sizeInMb")

            // The limit is inclusive; a file whose length cannot be read stays false and is
            // rejected.
            if (sizeInMb <= 5) {
                result = true
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkMp3FileSize has error")
            e.printStackTrace()
        }

        return result
    }

    private fun clearInputFocus() {
        activity?.let { (it as MainActivity).hideKeyboard(inputBinding.etChat) }
        inputBinding.etChat?.clearFocus()
    }

    private fun closeEmo() {
        try {
            inputBinding.cbEmo?.isChecked = false
            binding.icvEmo?.let {
                // The panel is hidden after a short delay only while closeFlag is set; the
                // checkbox is unchecked in every case.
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

    private fun closeQuick() {
        try {
            binding.quickMessageRecyclerView?.let {
                // Hiding is delayed by delayMilliSec, matching closeEmo, so both panels close on
                // the same timing.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    it.visibility = View.GONE
                }, delayMilliSec)
            }
        } catch (e: Exception) {
            Log.e(TAG, "quickMessageRecyclerView():e:message=" + e.message)
            e.printStackTrace()
        }
    }

    private var videoPosition = -1

    private fun copyChatMessage() {
        var mListData: XPSimpleChat? = null

        // Copying works only with exactly one selected message; the selection is cleared and the
        // action bar refreshed in every case.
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
                        // Only messages whose data holds a "text" entry are copied; other message
                        // types copy nothing.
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

    var mHandler = Handler(Looper.getMainLooper())

    val PROGRESS_FRAME_INTERVAL: Long = 50

    /**
     * Stops rescheduling itself once the player is gone or not playing, so pausing or finishing
     * ends the progress loop without removing callbacks.
     */
    private val updateChatVoiceAnimation = object : Runnable {
        override fun run() {
            if (mChatAudioPlayer == null) {
                return
            }
            if (mChatAudioPlayer != null && !mChatAudioPlayer!!.isPlaying) {
                return
            }

            // Position is read before the next frame is posted; at 50 ms per frame the progress
            // view updates about 20 times per second.
            sTime = mChatAudioPlayer?.currentPosition ?: 0
            mHandler.postDelayed(this, PROGRESS_FRAME_INTERVAL)
            updateView()
        }

    }

}
