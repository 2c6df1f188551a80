package com.telvanex.xplorao2o.fragment.home.device.xmove.util

import android.os.Environment
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the pictures taken with the remote-shutter camera in the app's pictures folder.
 */
object CameraUtils {
    private const val TAG = "CameraUtils"

    /** Writes the JPEG bytes to a new file and returns it, or null when it can't be written. */
    fun handleOnPictureTaken(data: ByteArray): File? {
        val dir = AppMain.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: AppMain.getInstance().filesDir
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".jpg"
        val file = File(dir, name)
        return try {
            dir.mkdirs()
            file.writeBytes(data)
            file
        } catch (e: IOException) {
            AppLog.getInstance().e(TAG, "Cannot write " + file + ": " + e.message)
            null
        }
    }
}
