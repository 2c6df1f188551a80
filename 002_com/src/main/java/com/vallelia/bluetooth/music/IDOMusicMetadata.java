/*
 * Forwards track changes from an Android MediaController to the watch, sending the title and
 * artist as a MusicControlInfo whenever a non-empty title arrives. Any exception is logged and
 * swallowed, so the media callback never throws.
 */
package com.vallelia.bluetooth.music;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.util.Log;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.MusicControlInfo;

public class IDOMusicMetadata extends MediaController.Callback {

    private static final String TAG = "IDOMusicMetadata";
    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        try {
            super.onMetadataChanged(metadata);
            if (metadata == null) return;

            String keyArtist = MediaMetadata.METADATA_KEY_ARTIST;
            String artist = metadata.getString(keyArtist);
            String musicName = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);

            // Updates without a title are dropped, while a null artist still goes through as
            // singerName.
            if (musicName != null && !musicName.equals("")) {
                MusicControlInfo musicInfo = new MusicControlInfo();
                musicInfo.musicName = musicName;
                musicInfo.singerName = artist;
                // Status is always set to 1 here; this callback never reads the playback state.
                musicInfo.status = 1;
                BLEManager.setMusicControlInfo(musicInfo);
            }
        } catch (Exception e) {
            Log.e(TAG, "On Metadata Changed Error: " + e.getMessage());
        }
    }
}
