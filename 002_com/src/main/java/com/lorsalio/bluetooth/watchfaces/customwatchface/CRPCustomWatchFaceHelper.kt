/*
 * Provides image helpers for building a custom watch face: an MD5 hex digest of a file and two
 * ways to resize a bitmap. The methods are independent and keep no state.
 */
package com.lorsalio.bluetooth.watchfaces.customwatchface

import android.graphics.Bitmap
import android.graphics.Matrix
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object CRPCustomWatchFaceHelper {

    /**
     * Reads the file in 1024-byte chunks into the digest, then formats each byte as two lowercase
     * hex digits, giving a 32-character string.
     */
    fun convertImageToMd5(fileRef: File): String {
        return try {
            val buffer = ByteArray(1024)
            val digest = MessageDigest.getInstance("MD5")
            val fis = FileInputStream(fileRef)
            var bytesRead: Int
            fis.use { fis ->
                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // On any failure the stack trace is printed and a fixed hex string is returned, so
            // callers never see an exception.
            e.printStackTrace()
            "00000000000000000000000000000000"
        }
    }

    /**
     * Returns null when the file does not decode. Otherwise the image is stretched to exactly the
     * target size with filtering, without keeping its aspect ratio.
     */
    fun getBitmapFromFile(file: File, targetWidth: Int, targetHeight: Int): Bitmap? {
        val bitmap = BitmapFactoryInstrumentation.decodeFile(file.absolutePath)

        if (bitmap == null) {
            return null
        }

        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    fun changeBitmapSize(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // The scale is worked out per axis; for example, a 200x100 bitmap resized to 100x100 gives
        // 0.5 and 1.0. The matrix then maps the whole source onto the new size without filtering.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }
}
