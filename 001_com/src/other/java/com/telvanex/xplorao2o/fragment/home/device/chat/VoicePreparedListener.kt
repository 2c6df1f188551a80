/*
 * Starts a chat voice clip once its MediaPlayer is prepared. It marks the message as the previous
 * audio, hands the row's play checkbox and seek bar to the fragment, and stores the duration and
 * start position. It then starts the fragment's shared player and schedules the progress
 * animation. It reads mChatAudioPlayer rather than the mediaPlayer argument, so that field must be
 * set before preparation finishes.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.media.MediaPlayer
import android.widget.CheckBox
import android.widget.SeekBar

import com.telvanex.xplorao2o.model.XPSimpleChat

internal class VoicePreparedListener(private val handler: ChatItemHandler, private val chat: XPSimpleChat, private val cbPlay: CheckBox, private val chatVoiceProgress: SeekBar) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        handler.fragment.setPrevAudio(chat.msgId)
        handler.fragment.cbPlay = cbPlay
        handler.fragment.chatVoiceProgress = chatVoiceProgress
        // If the fragment's player is null, eTime and sTime fall back to 0 and start is skipped,
        // yet the animation is still posted.
        handler.fragment.eTime = handler.fragment.mChatAudioPlayer?.duration ?: 0
        handler.fragment.sTime = handler.fragment.mChatAudioPlayer?.currentPosition ?: 0
        handler.fragment.log.v(handler.fragment.TAG, "==========> sTime=" + handler.fragment.sTime + " / eTime=" + handler.fragment.eTime)
        handler.fragment.mChatAudioPlayer?.start()
        // The first animation frame runs PROGRESS_FRAME_INTERVAL milliseconds after playback
        // starts.
        handler.fragment.mHandler.postDelayed(handler.fragment.updateChatVoiceAnimation, handler.fragment.PROGRESS_FRAME_INTERVAL)//start ui progress
    }
}
