/*
 * Forwards media session changes to the connected watch: the song title, whether music is playing,
 * and the current and maximum volume. Each call looks up the helper's current connection and does
 * nothing when there is none.
 */
package com.lorsalio.bluetooth.music

import android.media.MediaMetadata
import android.media.session.PlaybackState
import com.lorsalio.bluetooth.connectionmanager.CRPBleConnectHelper
import com.crrepa.ble.conn.CRPBleConnection
import com.reactlibrary.music.MusicMetadataCallback

internal class CRPMusicCallback: MusicMetadataCallback {
    override fun handleMetadata(mediaMetadata: MediaMetadata) {
        if (mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE) == null) return

        val bleConnection = getBleConnection()
        bleConnection?.sendSongTitle(mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE))
    }

    override fun handlePlaybackState(playbackState: PlaybackState?) {
        val bleConnection = getBleConnection()
        // A null state, or any state other than playing, is sent as 0.
        bleConnection?.setMusicPlayerState(if (playbackState?.state == PlaybackState.STATE_PLAYING) 1 else 0)
    }

    override fun handleVolumeChanged(maxVolume: Int, currentVolume: Int) {
        val bleConnection = getBleConnection()
        // Current volume is sent before maximum volume, each with its own connection lookup.
        bleConnection?.sendCurrentVolume(currentVolume)

        val newBleConnection = getBleConnection()
        newBleConnection?.sendMaxVolume(maxVolume)
    }

    private fun getBleConnection(): CRPBleConnection? {
        return CRPBleConnectHelper.getInstance().bleConnection
    }
}
