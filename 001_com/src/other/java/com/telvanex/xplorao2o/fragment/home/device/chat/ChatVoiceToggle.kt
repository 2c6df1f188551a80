/*
 * Handles the play/pause toggle on a voice chat row, driving the single MediaPlayer kept on
 * ChatFragment. Checking a row either resumes that player when it was paused, or builds a new
 * player when none exists or another message was played last. A new player is built from the
 * decoded audio file and prepared asynchronously, and the prepared and completion listeners take
 * over from there. Unchecking pauses a playing player and sets isPaused, so the next check resumes
 * instead of preparing again. Errors in either branch are only logged.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.app.Activity
import android.media.MediaPlayer
import android.widget.CheckBox
import android.widget.SeekBar
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppUtil

internal class ChatVoiceToggle(private val fragment: ChatFragment, private val items: ArrayList<XPSimpleChat>?, private val activity: Activity?) : (Int, XPSimpleChat, Boolean, CheckBox?, SeekBar?) -> Unit {
    override fun invoke(i: Int, chat: XPSimpleChat, isChecked: Boolean, cbPlay: CheckBox?, sbVoice: SeekBar?) {
        fragment.log.v(fragment.TAG, "DEBUG:[" + i + "][" + chat.id + "].isChecked=" + isChecked)
        fragment.log.v(fragment.TAG, "DEBUG:prevAudio=" + fragment.prevAudio)
        fragment.selectedChatVoicePosition = i
        if (isChecked) {
            // ChatVoicePlay
            fragment.log.v(fragment.TAG, "RECYCLERVIEW::selectedChatVoicePosition=" + fragment.selectedChatVoicePosition + ", position=" + i)
            // Play chat voice
            try {
                // A new player is built only when none exists or prevAudio names a different
                // message; checking the same message again reuses the existing player.
                if (fragment.mChatAudioPlayer == null || fragment.prevAudio.isNotEmpty() && fragment.prevAudio != chat.msgId) {
                    if (fragment.prevAudio.isNotEmpty() && fragment.prevAudio != chat.msgId) {
                        // Finds the previously played message's row by msgId, marks it not playing
                        // and resets isPaused so the new clip is prepared, not resumed. It then
                        // stops the old player; only the first match is handled.
                        for(xi in 0 until fragment.mChats.size) {
                            if (fragment.prevAudio == fragment.mChats[xi].msgId) {
                                fragment.isPaused = false
                                items!![xi].isPlaying = false
                                fragment.finishPlaying(xi)
                                fragment.mChatAudioPlayer?.stop()
                                break
                            }
                        }
                    }
                    fragment.mChatAudioPlayer = MediaPlayer()
                    fragment.log.e(fragment.TAG, "fetchVoice string=" + chat.fetchVoice)
                    // The chat's fetchVoice string is written to an audio file through AppUtil,
                    // and that path becomes the data source; the MainActivity cast throws if
                    // activity is anything else.
                    val path = AppUtil.encodedBase64StringToAudioFile(activity as MainActivity, chat.fetchVoice, "temp")
                    fragment.log.e(fragment.TAG, "fetchVoice path=" + path)
                    fragment.mChatAudioPlayer?.setDataSource(path)
                    fragment.mChatAudioPlayer?.setOnPreparedListener(ChatVoicePreparedListener(this, chat, cbPlay, sbVoice))
                    fragment.mChatAudioPlayer?.setOnCompletionListener(ChatVoiceCompletionListener(this, i))
                }

                // When resuming, duration and current position go into eTime and sTime before
                // starting, then updateChatVoiceAnimation is scheduled after
                // PROGRESS_FRAME_INTERVAL.
                if (fragment.isPaused) {
                    fragment.eTime = fragment.mChatAudioPlayer?.duration ?: 0
                    fragment.sTime = fragment.mChatAudioPlayer?.currentPosition ?:0
                    fragment.log.v(fragment.TAG, "==========> sTime=" + fragment.sTime + " / eTime=" + fragment.eTime)
                    (fragment.mChatAudioPlayer)?.start()
                    fragment.mHandler.postDelayed(fragment.updateChatVoiceAnimation, fragment.PROGRESS_FRAME_INTERVAL)
                    fragment.isPaused = false
                } else {
                    // prepareAsync returns at once; the prepared listener set above is called when
                    // preparation completes.
                    fragment.mChatAudioPlayer?.prepareAsync()
                }
            } catch(e: Exception) {
                fragment.log.e(fragment.TAG, "Error=" + e)
                e.printStackTrace()
            }
        } else {
            // ChatVoiceStop
            try {
                // Pauses only if the player exists and is playing; isPaused then makes the next
                // check resume from the current position.
                if (fragment.mChatAudioPlayer != null) {
                    if (fragment.mChatAudioPlayer!!.isPlaying) {
                        fragment.mChatAudioPlayer?.pause()
                        fragment.isPaused = true;
                    }
                }
            } catch(e: Exception) {
                fragment.log.e(fragment.TAG, "Error=" + e)
                e.printStackTrace()
            }
        }
    }
}
