/*
 * Clears chat voice playback when a clip ends: it frees the fragment's shared player, resets the
 * selected voice position, marks the item as not playing and calls finishPlaying with the item's
 * position.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.media.MediaPlayer

internal class VoiceCompletionListener(private val handler: ChatItemHandler, private val position: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        handler.fragment.log.v(handler.fragment.TAG, "=========> COMPLETE @@")
        // Stop and release act on the completing player only while the fragment still holds one;
        // the field is then nulled so a released player is not reused.
        if (handler.fragment.mChatAudioPlayer != null) {
            mediaPlayer.stop()
            mediaPlayer.release()
            handler.fragment.mChatAudioPlayer = null
        }
        handler.fragment.selectedChatVoicePosition = -1
        handler.items[position].playing = false
        handler.fragment.finishPlaying(position)
    }
}
