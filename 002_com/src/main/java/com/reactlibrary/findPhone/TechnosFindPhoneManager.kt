/*
 * Drives a find-my-phone alarm. Enabling it may show an overlay activity, raises media volume,
 * lights the torch, loops the default ringtone through the built-in speaker and starts vibration.
 * Disabling stops the sound, vibration and torch but does not close the activity. One MediaPlayer
 * and an isVibrating flag are kept across calls, so repeated enables don't stack playback or
 * vibration. The caller supplies the activity class to show.
 */
package com.reactlibrary.findPhone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import java.io.IOException

class TechnosFindPhoneManager(val context: Context, val findPhoneActivity: Class<out Activity?>) {
    /**
     * Replaced with a fresh instance after a stop or when the current one is found in an illegal
     * state.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    private val vibrator: Vibrator
    private var camManager: CameraManager? = null
    private var isVibrating = false

    init {
        // API 31 and later expose the vibrator through VibratorManager; older versions use the
        // deprecated direct service.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    fun manageRinging(enabled: Boolean, deviceName: String?) {
        if (enabled)
            startToFind(deviceName)
        else
            stopToFind()
    }

    private fun startToFind(deviceName: String?) {
        // The activity is shown only when the app may draw over other apps; sound, torch and
        // vibration start regardless.
        if(Settings.canDrawOverlays(context))
        {
            showFindPhoneActivity(deviceName)
        }
        setMaxVolume()
        turnFlashlightOn()
        playRingtone()
        startVibration()
    }

    private fun stopToFind() {
        stopRingtone()
        stopVibration()
        turnFlashlightOff()
    }

    private fun showFindPhoneActivity(deviceName: String?) {
        // Falls back to a fixed label when no name is given.
        val name = if(deviceName.isNullOrEmpty()) "Smartwatch" else deviceName;
        val findPhoneIntent = Intent(context, findPhoneActivity)
        // NEW_TASK is needed to start an activity from a non-Activity context; SINGLE_TOP reuses
        // an instance already on top.
        findPhoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        findPhoneIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        findPhoneIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        findPhoneIntent.putExtra("deviceName", name)
        context.startActivity(findPhoneIntent)
    }

    private fun playRingtone() {
        try {
            // isPlaying throws IllegalStateException on a released player, so that case swaps in a
            // new instance.
            if (mediaPlayer.isPlaying)
                return
        } catch (e: IllegalStateException) {
            mediaPlayer = MediaPlayer()
        }

        setBuiltInSpeaker()

        try {
            // reset returns the player to idle, so setDataSource is legal even if the player was
            // used before.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(
                context,
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            )
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stopRingtone() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.release()
                mediaPlayer = MediaPlayer()
            }
        } catch (e: IllegalStateException) {
            // alreadyReleased
        }
    }

    private fun startVibration() {
        // The flag keeps repeated enables from restarting the waveform; stopVibration clears it.
        if (isVibrating) return
        isVibrating = true
        // Timings alternate off and on starting with off: 0 ms off, 1000 ms on, 1000 ms off.
        // Repeat index 0 is where playback loops back to once the array ends.
        val pattern = longArrayOf(0, 1000, 1000)
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
    }

    private fun stopVibration() {
        vibrator.cancel()
        isVibrating = false
    }

    private fun setBuiltInSpeaker() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // From API 31 the speaker is chosen with setCommunicationDevice; earlier versions use the
        // deprecated speakerphone switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Get the list of available devices
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

            // Iterate through the devices to find the built-in speaker
            for (deviceInfo in devices) {
                if (deviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    // Set the built-in speaker as the communication device
                    audioManager.setCommunicationDevice(deviceInfo)
                }
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = true
        }
    }

    private fun setMaxVolume(){
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.let {
            // Only the media stream is raised, and flags 0 means no volume UI is shown.
            it.setStreamVolume(AudioManager.STREAM_MUSIC, it.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        }
    }

    private fun turnFlashlightOn() {
        try {
            camManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            camManager?.let {
                // The torch is toggled on the first camera id reported.
                val cameraId = it.cameraIdList[0]

                it.setTorchMode(cameraId, true)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun turnFlashlightOff() {
        try {
            camManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            camManager?.let {
                val cameraId = it.cameraIdList[0]

                it.setTorchMode(cameraId, false)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
