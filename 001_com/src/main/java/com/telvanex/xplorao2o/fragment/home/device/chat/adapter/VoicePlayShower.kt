/*
 * A (String) -> Unit callback that ignores the path and only makes the holder's play control
 * visible.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.adapter

import android.view.View

class VoicePlayShower(private val holder: ChatAdapterUpdate.VoiceViewHolder) : (String) -> Unit {
    override fun invoke(path: String) {
        holder.cbPlay.visibility = View.VISIBLE
    }
}
