/*
 * Gaining focus waits delayMilliSec, then clears closeFlag and calls closeEmo. Losing focus sets
 * closeFlag at once, so a quick focus loss can be undone by the pending delayed reset.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.os.Handler
import android.view.View

class SetupLayoutFocusListener(private val fragment: ChatFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {

        if (hasFocus) {
            // Handler() binds to the calling thread's Looper, which is the UI thread that delivers
            // focus events.
            Handler().postDelayed(
                    {
                        fragment.closeFlag = false
                        fragment.closeEmo()
                    }, fragment.delayMilliSec)
        } else {
            fragment.closeFlag = true
        }
    }
}
