/*
 * Runs on the UI thread to show elapsed recording time as mm:ss, derived from a fixed 15-second
 * limit minus the remaining milliseconds.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import kotlin.math.roundToInt

internal class CountdownTickRunnable(private val owner: RecordAudioCountDownTimer, private val millisUntilFinished: Long) : Runnable {
    override fun run() {
        val 秒 = 15 * 1000
        // For example, 12300 ms left gives 2.7 s elapsed, shown as 00:03 because seconds are
        // rounded.
        val 分 = ((秒 - millisUntilFinished.toFloat()) / 1000F)
        val Minute = 分 / 60
        val Sec = (分 % 60)
        owner.fragment.log.v(owner.fragment.TAG, "mCountDownTimer=" + millisUntilFinished + " / min=" + Minute.toInt() + " / sec=" + Sec)
        owner.fragment.tvRecordVoiceTime?.text = String.format("%02d:%02d", Minute.toInt(), Sec.roundToInt())
    }

}
