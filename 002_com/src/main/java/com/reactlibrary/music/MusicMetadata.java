package com.reactlibrary.music;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.reactlibrary.music.controlservice.MusicControlService;

/**
 * Follows one media session and hands its song and playback state to the MusicMetadataCallback
 * set on MusicControlService (nothing happens while none is set).
 */
public class MusicMetadata extends MediaController.Callback {
    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        super.onMetadataChanged(metadata);
        MusicMetadataCallback callback = MusicControlService.getMusicMetadataCallback();
        if (metadata == null || callback == null) return;
        callback.handleMetadata(metadata);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        super.onPlaybackStateChanged(state);
        MusicMetadataCallback callback = MusicControlService.getMusicMetadataCallback();
        if (callback == null) return;
        callback.handlePlaybackState(state);
    }
}
