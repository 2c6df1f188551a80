package com.reactlibrary.music;

import android.media.MediaMetadata;
import android.media.session.PlaybackState;

/**
 * What the watch family in use does with the phone's now-playing song, playback state and volume.
 * (Java, so each family's Kotlin callback may take the playback state as nullable or not.)
 */
public interface MusicMetadataCallback {
    void handleMetadata(MediaMetadata mediaMetadata);

    void handlePlaybackState(PlaybackState playbackState);

    void handleVolumeChanged(int maxVolume, int currentVolume);
}
