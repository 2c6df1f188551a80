/*
 * Turns an image picked from the gallery into a resized file and announces it to the active
 * fragment as an image-selected-gallery notification.
 */
package com.telvanex.xplorao2o.activity

import android.content.Intent
import com.telvanex.xplorao2o.ext.TelvanexImageUtil
import com.telvanex.xpushapi.core.AppNotifyData

internal suspend fun MainActivity.handleGalleryResult(resultData: Intent?) {
    // A null intent or a missing data URI means nothing was picked, so nothing happens.
    resultData?.data?.let { returnUri ->
        val bitmap = TelvanexImageUtil.getBitmapFromUri(returnUri, this)
        // If the bitmap cannot be read, no file is made and nothing is logged or sent.
        if (bitmap != null) {
            val resizedFile = TelvanexImageUtil.resizeImage(bitmap, this)
            MainActivity.Log.v("MainActivity", "REQUEST_IMAGE_FROM_GALLERY_FOR_CHAT :: resizedFile - " + resizedFile?.path)
            MainActivity.Log.v("MainActivity", "REQUEST_IMAGE_FROM_GALLERY_FOR_CHAT resizedFile - " + resizedFile?.length())

            if (resizedFile != null) {
                // Both the path and the absolute path are sent, and the _must parameter is always
                // Y.
                val notifyData = AppNotifyData("image-selected-gallery")
                notifyData.setParam("filePath", resizedFile.path)
                notifyData.setParam("fileRealPath", resizedFile.absolutePath)
                notifyData.setParam("_must", "Y")
                notifyActiveFragment(notifyData)
            } else {
                MainActivity.Log.e("MainActivity", "file is null")
            }
        }
    }
}
