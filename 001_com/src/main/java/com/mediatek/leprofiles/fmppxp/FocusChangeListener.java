/*
 * Maps audio focus changes for the alerter's alarm sound onto its controls: regaining full focus
 * replays the beep and vibration, losing focus pauses them, and the listed stop cases tear the
 * player down.
 */
package com.mediatek.leprofiles.fmppxp;

import android.media.AudioManager;
import android.util.Log;

class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "DefaultAlerter";
    final RingAndVibAlerter alerter;

    FocusChangeListener(RingAndVibAlerter alerter) {
        this.alerter = alerter;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.i(TAG, "onAudioFocusChange:" + focusChange);
        switch (focusChange) {
        case AudioManager.AUDIOFOCUS_NONE:
        // Focus none and a transient gain both end the alert outright, releasing the player rather
        // than pausing it.
        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            alerter.stopRingAndVib();
            break;

        case AudioManager.AUDIOFOCUS_GAIN:
            alerter.replayRingAndVib();
            break;

        case AudioManager.AUDIOFOCUS_LOSS:
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // Pause playback without releasing the media player.
            alerter.pauseRingAndVib();
            break;

        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            // Keep playing.
            break;
        }
    }
}
