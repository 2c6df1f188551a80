/*
 * Bitmap helpers for Base64 text, square cropping, MD5 hashing and conversion to and from
 * compressed bytes.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest

fun Bitmap.base64(): String {
    val baos = ByteArrayOutputStream();
    this.compress(Bitmap.CompressFormat.PNG, 100, baos);
    // DEFAULT inserts line breaks, unlike the NO_WRAP encoding used elsewhere in the package.
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
}

fun cropToSquare(bitmap: Bitmap): Bitmap {
    val width: Int = bitmap.width
    val height: Int = bitmap.height
    // For a 400x300 bitmap, side is 300, cropW is 50 and cropH is clamped from -25 to 0, so the
    // centre 300x300 is kept.
    val newWidth = if (height > width) width else height
    val newHeight = if (height > width) height - (height - width) else height
    var cropW = (width - height) / 2
    cropW = if (cropW < 0) 0 else cropW
    var cropH = (height - width) / 2
    cropH = if (cropH < 0) 0 else cropH
    return Bitmap.createBitmap(bitmap, cropW, cropH, newWidth, newHeight)
}

private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
    // A ratio of 5.7 floors to 5 and gives 4; ratios below 1 floor to 0 and give 1.
    val k = Integer.highestOneBit(Math.floor(ratio).toInt())
    return if (k == 0)
        1
    else
        k
}

/**
 * The hash covers the compressed bytes, so the same pixels hash differently in PNG and JPEG.
 */
fun Bitmap.md5(compressionFormat: Bitmap.CompressFormat): String {
    val imageBitmap = this
    val byteArrayOutputStream = ByteArrayOutputStream()
    imageBitmap.compress(compressionFormat, 100, byteArrayOutputStream)
    var digest = MessageDigest.getInstance("MD5").digest(imageBitmap.toByteArray(compressionFormat))
    return BigInteger(1, digest).toString(16).padStart(32, '0')

}

fun Bitmap.toByteArray(compressionFormat: Bitmap.CompressFormat): ByteArray {
    var stream = ByteArrayOutputStream()
    compress(compressionFormat, 100, stream)
    return stream.toByteArray()

}

/**
 * decodeByteArray returns null for bytes it cannot decode, and the compress call then throws.
 */
fun ByteArray.toBitmap(): Bitmap {
    val bmp = BitmapFactory.decodeByteArray(this, 0, this.size)
    ByteArrayOutputStream().apply {
        bmp.compress(Bitmap.CompressFormat.PNG, 0, this)
    }
    return bmp
}
