/*
 * Error callback that stops the alerter's ring and vibration whenever its media player reports an
 * error.
 */
package com.mediatek.leprofiles.fmppxp;

import android.media.MediaPlayer;
import android.util.Log;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    private static final String TAG = "DefaultAlerter";
    final RingAndVibAlerter alerter;

    public PlayerErrorListener(RingAndVibAlerter alerter) {
        this.alerter = alerter;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.i(TAG, "Media Player onError:" + what);
        alerter.stopRingAndVib();
        // Returning false marks the error as unhandled, so the player then calls its completion
        // listener, if one is set.
        return false;
    }
}
