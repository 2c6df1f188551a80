package com.telvanex.xplorao2o.fragment.home.device.chat

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.ChatActionbarLayoutBinding
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.legacy.CircularSeekBar
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

// This file shows part 6 of the ChatFragmentUpdate class. It covers playing a short video,
// playing and recording voice audio, and refreshing the chat action bar.
// Properties declared here without a value are initialized in another part of the class.
// Members used here and declared elsewhere in the class:
//   private val chatViewModel: ChatViewModel
//   private fun isGuarding(): Boolean
//   private fun moveToChatShortVideoView(uid: String, msgId: String, videoData: String)
//   private fun stopRecordedAudio()
//   fun finishRequest()
//   fun prepareRequest()
@AndroidEntryPoint
class ChatFragmentUpdate : ExtendedBaseFragment(), ChatViewModel.ChatListner {
    private val TAG: String
    private val appLog: AppLog
    private val coroutineScope: CoroutineScope
    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var chatActionBar: ChatActionbarLayoutBinding
    private lateinit var mAdapter: ChatAdapterUpdate

    lateinit var uid: String

    /***
     * 채팅 음성 녹음 관련 함수
     */
    private var btnVoiceRecord: ImageButton? = null
    private var tvRecordVoiceTime: TextView? = null
    private var voiceProgress:CircularSeekBar? = null
    private var btnSendVoice: Button? = null
    private var outputFile: String? = null
    private var audioRecorder: MediaRecorder? = null
    private val MAX_AUDIO_RECORDING: Long
    private var recordingLength = 0f
    private var ON_RECORDING: Int //녹화중
    private var ON_STOP_RECORDING: Int //녹화 중지
    private var ON_PLAYING: Int //녹화 송출중
    private var voiceRecordStatus: Int
    private var audioRecordingCountDown: CountDownTimer? = null
    private var audioPlayingCountDown: CountDownTimer? = null
    private var mediaPlayer: MediaPlayer? = null

    private fun playChatShortVideo(chat: XPSimpleChat) {
        coroutineScope.launch {
            // Stops quietly when the fragment has no MainActivity, for example after it has been
            // detached.
            val context = activity as MainActivity? ?: return@launch
            // A video that is already stored is opened from its local path; otherwise it is
            // downloaded between prepareRequest and finishRequest, and nothing opens if the
            // download returns null.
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

    private fun playRecordedAudio() {
        voiceRecordStatus = ON_PLAYING
        btnVoiceRecord?.setImageResource(R.drawable.btn_voice_stop)
        voiceProgress?.max = recordingLength.toInt()
        voiceProgress?.progress = 0
        btnSendVoice?.isEnabled = false

        try {
            // The player is created and given the file only once and then reused; prepare and
            // start run on every call, so replaying depends on the player having been stopped
            // before.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.setDataSource(outputFile)
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()

            appLog.v(TAG, "playRecordedAudio:size=" + outputFile?.toByteArray()?.size)
            appLog.v(TAG, "playRecordedAudio:recordingLength=" + recordingLength)
            // Any earlier playback timer is cancelled so two timers never advance the same
            // progress bar.
            audioPlayingCountDown?.cancel()

            // The countdown runs for the recorded length in milliseconds and ticks every 100 ms,
            // adding 100 to the progress each tick so the bar tracks playback against the max set
            // above; e.g. a 3000 ms clip gives about 30 ticks and reaches roughly 3000.
            audioPlayingCountDown = object : CountDownTimer(recordingLength.roundToLong(), 100) {
                override fun onTick(l: Long) {
                    voiceProgress?.run {
                        progress = progress + 100
                    }
                }

                // On finish the player is stopped but not released, which leaves it ready for the
                // next prepare in a later playback.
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

    private fun recordAudio() {
        appLog.v(TAG, "recordAudio")
        try {
            voiceRecordStatus = ON_RECORDING
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_stop)
            tvRecordVoiceTime?.visibility = View.VISIBLE
            tvRecordVoiceTime?.setTextColor(resources.getColor(R.color.colorAccent, null))
            voiceProgress?.max = MAX_AUDIO_RECORDING.toInt()
            btnSendVoice?.isEnabled = false

            // The recorder is configured only when it is absent; onFinish releases it and sets it
            // to null, so each recording after a completed one builds a fresh recorder for
            // outputFile.
            if (audioRecorder == null) {
                audioRecorder = MediaRecorder()
                audioRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                audioRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                audioRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                audioRecorder?.setOutputFile(outputFile)
                audioRecorder?.setAudioChannels(1)
                // These settings give mono 8 kHz AMR narrowband at 5150 bps, a rate AMR-NB
                // supports.
                audioRecorder?.setAudioEncodingBitRate(5150)
                audioRecorder?.setAudioSamplingRate(8000)
            }
            audioRecorder?.prepare()
            audioRecorder?.start()
            // The length is reset only after the recorder has started, so a failure in prepare or
            // start leaves the previous length unchanged.
            recordingLength = 0f

            // Tracks the recorded length and stops the recorder once the limit is reached
            audioRecordingCountDown = object : CountDownTimer(MAX_AUDIO_RECORDING, 100) {
                override fun onTick(l: Long) {
                    // recordingLength counts elapsed milliseconds in 100 ms steps; it later sets
                    // the playback bar's max and the playback timer's duration.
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
        }
    }

    private fun refreshActionBar() {
        // A non-empty selection switches the bar to selection mode with the delete button and
        // count, hiding the title, profile and call controls; an empty one restores them.
        if (mAdapter.selectedList.size > 0) {
            chatActionBar.root.setBackgroundColor((activity as MainActivity).getColor(R.color.colorb022e55))
            chatActionBar.ivDelete.visibility = View.VISIBLE
            chatActionBar.tvSelectedCount.visibility = View.VISIBLE
            chatActionBar.tvSelectedCount.text = mAdapter.selectedList.size.toString()
            val chat = mAdapter.selectedList[0] as XPSimpleChat
            // The copy button changes only when the first selected chat is TEXT, and it shows only
            // when exactly one chat is selected; otherwise it keeps its previous visibility.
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
            // Location shows only while isGuarding() is true.
            chatActionBar.ivLocation.visibility = if(isGuarding()) View.VISIBLE else View.GONE
            chatActionBar.ivMore.visibility = View.GONE

            chatActionBar.ivProfileImage.visibility = View.VISIBLE
            chatActionBar.tvTitle.visibility = View.VISIBLE
            chatActionBar.tvWatchName.visibility = View.VISIBLE
        }
    }
}
