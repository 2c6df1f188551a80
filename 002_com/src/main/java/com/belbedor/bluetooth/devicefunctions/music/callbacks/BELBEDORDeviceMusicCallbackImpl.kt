/*
 * Routes the watch's music key presses to BELBEDORMusicControl according to their type code.
 */
package com.belbedor.bluetooth.devicefunctions.music.callbacks

import com.belbedor.bluetooth.devicefunctions.music.BELBEDORMusicControl
import com.yc.utesdk.listener.DeviceMusicListener

class BELBEDORDeviceMusicCallbackImpl : DeviceMusicListener {
    // Device music key codes: 2 play/pause, 4 volume up, 5 volume down, 6 next, 7 previous
    override fun onDeviceMusicStatus(status: Boolean, type: Int) {
        // Codes not listed do nothing, and the status flag is never checked.
        when (type) {
            2 -> BELBEDORMusicControl.onDeviceRequestPlayStopStatus()
            4 -> BELBEDORMusicControl.onDeviceRequestVolumeUp()
            5 -> BELBEDORMusicControl.onDeviceRequestVolumeDown()
            6 -> BELBEDORMusicControl.onDeviceRequestedNextSong()
            7 -> BELBEDORMusicControl.onDeviceRequestedPreviousSong()
        }
    }

}
