package com.telvanex.xplorao2o.fragment.home.device.xmove.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date

/** Helpers of the band pages: same-day check of readings, and the firmware file's copy and SHA-1. */
object Utils {

    /** True when both dates fall on the same local calendar day. */
    fun isSameDate(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** Copies the content behind uri (e.g. a finished download) to the file at path. */
    fun copyUriToFile(context: Context, uri: Uri?, path: String) {
        if (uri == null) return
        context.contentResolver.openInputStream(uri)?.use { input ->
            File(path).outputStream().use { output -> input.copyTo(output) }
        }
    }

    /** Hex SHA-1 of the content behind uri (the firmware file sent to the band). */
    fun calcSha1(context: Context?, uri: Uri?): String {
        if (context == null || uri == null) return ""
        val digest = MessageDigest.getInstance("SHA-1")
        context.contentResolver.openInputStream(uri)?.use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { String.format("%02x", it.toInt() and 0xFF) }
    }
}
