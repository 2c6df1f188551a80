package com.reactlibrary.music

import android.media.MediaMetadata
import android.media.session.PlaybackState

/** What the watch family in use does with the phone's now-playing song, playback state and volume. */
interface MusicMetadataCallback {
    fun handleMetadata(mediaMetadata: MediaMetadata)

    fun handlePlaybackState(playbackState: PlaybackState?)

    fun handleVolumeChanged(maxVolume: Int, currentVolume: Int)
}
