/*
 * Receives music-player broadcasts and keeps the last play flag and track name in static fields,
 * so the controller can read them through the getters when the remote side asks. Each broadcast
 * also builds a text update from the cached values and sends its bytes through the controller
 * singleton.
 */
package com.mediatek.ctrl.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MusicReceiver extends BroadcastReceiver {

    private final static String TAG = "AppManager/Music/Receiver";

    private static boolean playing = false;

    private static String trackName = "";

    public static boolean isPlaying() {
        return playing;
    }

    public static String getTrackName() {
        return trackName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra keeps the previous value, so a track-only broadcast does not
        // reset the play flag.
        if (intent.hasExtra("playing")) {
            playing = intent.getBooleanExtra("playing", false);
        }
        int playStatus = playing? 1: 0;
        if (intent.hasExtra("track")) {
            trackName = intent.getStringExtra("track");
            // A null extra becomes empty so that getBytes and the length field below still work.
            if (trackName == null) {
                trackName = "";
            }
        }
        // The number before the name is its byte count, not its char count: "abc" gives "D 0 00 31
        // 3 abc 30 1 1 FF" while playing.
        String musicInfo = "D 0 00 31 " + trackName.getBytes().length + " "
                + trackName + " 30 1 " + playStatus + " FF";
        Log.i(TAG, "onReceive, mAudioTrackName = " + trackName + " playstatus = " + playStatus);
        if (musicInfo != null) {
            // If no controller exists yet, this creates the singleton with the receiving context.
            RemoteMusicController controller = RemoteMusicController
                    .getInstance(context);
            controller.sendMusicInfo(musicInfo.getBytes());
        }
    }

}
