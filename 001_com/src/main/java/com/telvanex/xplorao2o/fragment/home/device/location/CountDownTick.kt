/*
 * Runs the map screen's countdown: about once a second it writes the time left as mm:ss into the
 * tracking panel, asks the fragment for a fresh location when the seconds value is a multiple of
 * 20, and tells the fragment to stop the countdown when time runs out.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.os.CountDownTimer

class CountDownTick(
    millis: Long,
    private val fragment: MapBoxFragment
) : CountDownTimer(millis, 1000) {

    override fun onFinish() {
        fragment.log.v(MapBoxFragment.TAG, "mCountDownTimer:onFinish!")
        fragment.stopCountDown()
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // For example, 125400 ms left gives 125 s, which is 2 min and 5 s and is shown as
            // 02:05; a tick at 01:40, 01:20 or 01:00 also requests a location.
            val secInTotal: Long = millisUntilFinished / 1000
            val minutes = (secInTotal / 60).toInt()
            val seconds = (secInTotal % 60).toInt()
            fragment.log.v(
                MapBoxFragment.TAG, "mCountDownTimer=" + millisUntilFinished
                        + " / min=" + minutes + " / sec=" + seconds
            )

            fragment.binding.lvMapTracking.tvTimeLeft?.text = String.format("%02d:%02d", minutes, seconds)

            if (seconds %20 == 0) {
                fragment.log.v(MapBoxFragment.TAG,"every 20 secs call request current")
                fragment.watchLastLocate()

            }
        } catch (err: java.lang.Exception) {
            err.printStackTrace()
        }

    }



}
