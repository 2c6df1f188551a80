/*
 * Drives the voice-recording countdown. Each tick adds 100 to recordingLength and to the progress
 * bar and posts the time label update. Finishing stops and releases the recorder before
 * stopRecordAudio is called.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.os.CountDownTimer
import com.telvanex.xplorao2o.activity.MainActivity

class RecordAudioCountDownTimer(internal val fragment: ChatFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        // Shows the full 00:15 limit and sets ON_STOP_RECORDING before the recorder is stopped,
        // released and nulled.
        fragment.tvRecordVoiceTime?.text = String.format("%02d:%02d", 0, 15)
        fragment.voiceRecordStatus = fragment.ON_STOP_RECORDING
        fragment.audioRecorder?.stop()
        fragment.audioRecorder?.release()
        fragment.audioRecorder = null
        fragment.stopRecordAudio()
    }

    override fun onTick(millisUntilFinished: Long) {
        // A fixed 100 is added per tick, so these totals equal milliseconds only when
        // countDownInterval is 100.
        fragment.recordingLength += 100
        if (fragment.voiceProgress != null) {
            fragment.voiceProgress?.progress = (fragment.voiceProgress?.progress ?: 0) + 100
        }
        if (fragment.activity != null) {
            (fragment.activity as MainActivity).runOnUiThread(CountdownTickRunnable(this, millisUntilFinished))
        }
    }

}
