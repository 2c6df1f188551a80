/*
 * Holds the single music manager and a shared music handler. Setup needs an activity before it can
 * start the music service. The device key handlers then forward each request straight to the
 * handler.
 */
package com.belbedor.bluetooth.devicefunctions.music

import android.app.Activity
import com.facebook.react.bridge.Promise
import com.reactlibrary.music.MusicControlHandler
import com.yc.utesdk.ble.open.UteBleConnection

object BELBEDORMusicControl {
    private val musicControlHandler: MusicControlHandler = MusicControlHandler.getInstance()
    /**
     * Created on the first successful configure call and reused afterwards. Later calls keep the
     * connection passed the first time.
     */
    private var musicManager: BELBEDORMusicManager? = null

    fun configureMusicOption(belbeDorBleConnection: UteBleConnection, activity: Activity?, promise: Promise){
        activity ?: run {
            promise.reject("-1", "Activity is null")
            return
        }

        if(this.musicManager == null){
            this.musicManager = BELBEDORMusicManager(belbeDorBleConnection, this.musicControlHandler)
        }

        // This runs on every configure call, even when the manager already exists.
        this.musicManager!!.startMusicService()

        promise.resolve(null)
    }

    /**
     * The action depends on the handler's current playing state: playing calls startStopMusic, and
     * otherwise playMusic is called.
     */
    fun onDeviceRequestPlayStopStatus() {
        if(musicControlHandler.isMusicPlaying) musicControlHandler.startStopMusic()
        else musicControlHandler.playMusic()
    }

    fun onDeviceRequestVolumeUp() {
        musicControlHandler.volumeUp()
    }

    fun onDeviceRequestVolumeDown() {
        musicControlHandler.volumeDown()
    }

    fun onDeviceRequestedNextSong() {
        musicControlHandler.goToNextMusic()
    }

    fun onDeviceRequestedPreviousSong() {
        musicControlHandler.goToPreviousMusic()
    }


}
