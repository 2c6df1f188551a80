/*
 * Counts down from the given milliseconds in one-second ticks, writing the time left as mm:ss into
 * the fragment's try-again label and calling stopCountDown when it ends. The duration must be
 * non-null, because !! fails at construction otherwise.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import android.os.CountDownTimer
import com.telvanex.xplorao2o.R

/**
 * 倒计时 1S
 */
class StartCountDownTimer(millisInFuture: Long?, private val resetFragment: ResetVerifyFragment) : CountDownTimer(millisInFuture!!, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Example: 125000 ms gives 125 seconds, so min is 2 and sec is 5, shown as 02:05. Minutes
        // are not capped at 59.
        val min: Int = (millisUntilFinished / 1000 / 60).toInt()
        val sec: Int = (millisUntilFinished / 1000 % 60).toInt()
        resetFragment.Log.v(ResetVerifyFragment.TAG, "mCountDownTimer=${millisUntilFinished} / min=${min} / sec=${sec}")
        resetFragment.binding.tvTryAgainLabel.text =
            String.format(
                resetFragment.getString(R.string.try_again_in_mins),
                String.format("%02d:%02d", min, sec)
            )
    }

    override fun onFinish() {
        resetFragment.Log.v(ResetVerifyFragment.TAG, "mCountDownTimer:onFinish!")
        // The fragment's stopCountDown handles what happens once time runs out.
        resetFragment.stopCountDown()
    }

}
