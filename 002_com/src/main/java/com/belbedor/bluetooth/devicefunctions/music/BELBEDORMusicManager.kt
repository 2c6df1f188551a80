/*
 * Starts the music control service and registers a callback that pushes playback information to
 * the watch. All three callbacks update one shared MusicPushInfo and send it whole. So each push
 * also carries the last-known values of the fields that this callback did not touch.
 */
package com.belbedor.bluetooth.devicefunctions.music

import android.content.Intent
import android.media.MediaMetadata
import android.media.session.PlaybackState
import com.reactlibrary.Shared
import com.reactlibrary.music.MusicControlHandler
import com.reactlibrary.music.MusicMetadataCallback
import com.reactlibrary.music.controlservice.MusicControlService
import com.yc.utesdk.bean.MusicPushInfo
import com.yc.utesdk.ble.open.DeviceMode
import com.yc.utesdk.ble.open.UteBleConnection

public class BELBEDORMusicManager(
    private val belbeDorBleConnection: UteBleConnection,
    private val musicControlHandler: MusicControlHandler
) {
    /**
     * It is shared across all callbacks and never reset, so for example a volume change resends
     * the earlier song name and play status.
     */
    public val musicAppPlayInfo: MusicPushInfo = MusicPushInfo()

    fun startMusicService(){
        // The service is started before the callback is registered. Nothing happens if there is no
        // shared activity.
        Shared.activity?.startService(Intent(Shared.activity, MusicControlService::class.java))

        MusicControlService.setMusicMetadataCallback(object: MusicMetadataCallback{
            override fun handleMetadata(mediaMetadata: MediaMetadata) {
                // Only devices supporting song info push get the metadata
                if(!DeviceMode.isHasFunction_5(4096))
                    return

                val songName = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE)
                val songArtist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
                val songIsPlaying = musicControlHandler.isMusicPlaying

                // For example, title "Song" and artist "Band" are sent as "Song - Band".
                musicAppPlayInfo.songName = "$songName - $songArtist"
                // 1 means playing; every other state is sent as 2.
                musicAppPlayInfo.playStatus = if(songIsPlaying)
                    1 else 2

                this@BELBEDORMusicManager.belbeDorBleConnection.setSongInformationToDevice(musicAppPlayInfo)
            }

            override fun handlePlaybackState(playbackState: PlaybackState) {
                musicAppPlayInfo.playStatus = if(playbackState.state == PlaybackState.STATE_PLAYING)
                    1 else 2

                // Integer percentage: current 7 and max 15 give 700 / 15 = 46. A max of 0 or less
                // falls back to 50, which avoids dividing by zero.
                musicAppPlayInfo.volumePer = if(musicControlHandler.maxVolume > 0)
                    (musicControlHandler.currentVolume * 100) / musicControlHandler.maxVolume else 50

                this@BELBEDORMusicManager.belbeDorBleConnection.setSongInformationToDevice(musicAppPlayInfo)
            }

            override fun handleVolumeChanged(maxVolume: Int, currentVolume: Int) {
                // This uses the values passed in rather than the handler's, with the same 50
                // fallback when maxVolume is not positive.
                musicAppPlayInfo.volumePer = if(maxVolume > 0)
                    (currentVolume * 100) / maxVolume else 50

                this@BELBEDORMusicManager.belbeDorBleConnection.setSongInformationToDevice(musicAppPlayInfo)
            }

        })
    }


}
