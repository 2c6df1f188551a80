/*
 * Counts down a voice recording in 100 ms ticks. Each tick grows recordingLength and the progress
 * bar by 100 and shows the time as mm:ss on the UI thread. On finish it sets the label to 00:15,
 * stops, releases and clears the recorder, then calls stopRecordAudio, logging any exception as
 * non-fatal.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.os.CountDownTimer
import android.widget.TextView

import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.AppLogger

import kotlin.math.roundToInt

class RecordAudioTimer(private val update: ChatFragmentUpdate, millisInFuture: Long): CountDownTimer(millisInFuture, 100) {

    companion object {
        private fun showRecordTime(recordTime: Long, update: ChatFragmentUpdate) {
            // With 12400 ms left, (15000 - 12400) / 1000 gives 2.6 seconds, which shows as 00:03
            // after rounding.
            val seconds = (15000.0f - recordTime) / 1000.0f
            val minutes = (seconds / 60.0f).toInt()
            val sec = seconds % 60.0f
            update.log.v(update.TAG, "mCountDownTimer=$recordTime / min=$minutes / sec=$sec")
            update.tvRecordVoiceTime?.setText(String.format("%02d:%02d", minutes, sec.roundToInt()))
        }
    }
    override fun onTick(millisUntilFinished: Long) {
        update.recordingLength += 100
        if (update.voiceProgress != null) {
            update.voiceProgress?.setProgress(update.voiceProgress?.progress?.plus(100)?:0)
        }
        // No label update runs when activity is null.
        if (update.activity != null) {
            (update.activity as MainActivity).runOnUiThread(Runnable { showRecordTime(millisUntilFinished, update) })
        }
    }

    override fun onFinish() {
        try {
            update.tvRecordVoiceTime?.setText(String.format("%02d:%02d", 0, 15))
            update.voiceRecordStatus = update.ON_STOP_RECORDING
            update.audioRecorder?.stop()
            update.audioRecorder?.release()
            update.audioRecorder = null
            update.stopRecordAudio()
        } catch (e: Exception) {
            AppLogger.logNonFatals(e)
        }
    }

}
