/*
 * Registered as a ContentObserver, it can be woken by settings changes that have nothing to do
 * with volume. On each wake it reads the music stream's level. It calls the callback with the
 * maximum and current level only when that level differs from the last one it saw.
 */
package com.reactlibrary.music.controlservice;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/** Watches the system settings and reports the music stream's volume when it has changed. */
public class VolumeListener extends ContentObserver {
    private final AudioManager audioManager;
    private final VolumeListenerCallback callback;
    private int lastVolume;

    public VolumeListener(Context context, Handler handler, VolumeListenerCallback callback) {
        super(handler);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.callback = callback;
        // Seeding lastVolume at construction makes the first report wait for a real change instead
        // of firing on the first wake.
        this.lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume == lastVolume) return;
        lastVolume = currentVolume;
        callback.onVolumeChanged(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), currentVolume);
    }
}
