package com.telvanex.xplorao2o.fragment.home.device.xmove.util

import android.content.Context
import android.net.Uri
import com.valbelia.bluetooth.KCTUtils
import java.io.File
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date

/**
 * Helpers of the band pages: same-day check for readings, and the firmware file steps (copy, SHA-1,
 * DFU address and version check through the KCT SDK's KCTUtils).
 */
object Utils {

    fun isSameDate(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun copyUriToFile(context: Context, uri: Uri?, path: String) {
        if (uri == null) return
        context.contentResolver.openInputStream(uri)?.use { input ->
            File(path).outputStream().use { input.copyTo(it) }
        }
    }

    fun calcSha1(context: Context?, uri: Uri?): String {
        val digest = MessageDigest.getInstance("SHA-1")
        if (context != null && uri != null) {
            context.contentResolver.openInputStream(uri)?.use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read > 0) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    fun getNewMac(mac: String?): String? = KCTUtils.getNewMac(mac)

    fun versionCompare(usingVer: String?, serverVer: String?): Boolean = KCTUtils.versionCompare(usingVer, serverVer)
}
