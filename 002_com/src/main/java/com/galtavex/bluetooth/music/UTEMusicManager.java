/*
 * Starts the phone's music control service, which follows the active media sessions so that the
 * watch's music keys, handed to the MusicControlHandler, reach the player.
 */
package com.galtavex.bluetooth.music;

import android.app.Activity;
import android.content.Intent;

import com.reactlibrary.music.MusicControlHandler;
import com.reactlibrary.music.controlservice.MusicControlService;

public class UTEMusicManager {
    private final MusicControlHandler musicControlHandler;

    public UTEMusicManager(MusicControlHandler musicControlHandler) {
        this.musicControlHandler = musicControlHandler;
    }

    public void startMusicService(Activity activity) {
        activity.startService(new Intent(activity, MusicControlService.class));
    }
}
