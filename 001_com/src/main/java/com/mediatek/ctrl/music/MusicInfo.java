/*
 * Holds one snapshot of track name, music-stream volume and play flag. The controller fills it to
 * build a music-info reply, and toString renders it in brackets for logging.
 */
package com.mediatek.ctrl.music;

// Song name, volume and play status reported to the remote device
class MusicInfo {
    String songName = null;
    int volume = 0;
    boolean playStatus = false;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MusicInfo[");
        builder.append("songname=");
        builder.append(songName);
        builder.append(" volume=");
        builder.append(volume);
        builder.append(" playstatus=");
        builder.append(playStatus);
        builder.append("]");

        return builder.toString();
    }
}
