package com.reactlibrary.music.controlservice;

/** Told the music volume (and its maximum) whenever it changes. */
public interface VolumeListenerCallback {
    void onVolumeChanged(int maxVolume, int currentVolume);
}
