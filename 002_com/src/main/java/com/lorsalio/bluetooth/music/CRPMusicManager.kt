/*
 * Starts the phone's music control service and has it push the playing song, play state and
 * volume to the watch through CRPMusicCallback. The watch's keys reach the player through the
 * MusicControlHandler given here, which the service keeps working on.
 */
package com.lorsalio.bluetooth.music

import android.app.Activity
import android.content.Intent
import com.reactlibrary.music.MusicControlHandler
import com.reactlibrary.music.controlservice.MusicControlService

class CRPMusicManager(private val musicControlHandler: MusicControlHandler) {
    fun startService(activity: Activity) {
        activity.startService(Intent(activity, MusicControlService::class.java))
        MusicControlService.setMusicMetadataCallback(CRPMusicCallback())
    }
}
