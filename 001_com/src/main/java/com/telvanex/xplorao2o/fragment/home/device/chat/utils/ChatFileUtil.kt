/*
 * Stores and moves chat media on the device: it maps a message id and media type to a fixed path
 * under the app's external files directory, writes Base64 payloads to those paths, reads files
 * back as Base64, and copies or shares them. getFilePath holds the per-type layout, and
 * checkFileExist, getTempMessageFilePath and the image and voice path helpers all go through it.
 * Each Base64 writer builds the same folder and extension by hand, so the writers and getFilePath
 * must be changed together. The suspend writers and fileToBase64 switch to Dispatchers.IO, so a
 * coroutine on the main thread can call them. Most failures are printed and turned into an empty
 * string, null or false rather than thrown.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.type.ChatType

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A stateless singleton. Every member takes the Context or Activity it needs, so no field is
 * shared between calls.
 */
object ChatFileUtil {

    /**
     * Always copies to the fixed name temp.amr, so each call through this overload replaces the
     * previous copy.
     */
    fun copyFile(context: Context, pathFrom: String?): String? {
        return copyFile(context, pathFrom, "temp.amr")
    }

    fun getFilePath(context: Context, msgId: String, type: String): String? {
        // The type string is compared with the raw values of ChatType. For msgId abc and the voice
        // type, the result ends with /chat/voice/abc.amr. An unknown type returns null, which
        // checkFileExist turns into false and getTempMessageFilePath into an empty string.
        when (type) {
            ChatType.IMAGE.rawValue -> {
                return context.getExternalFilesDir(null)
                    ?.absolutePath + "/chat/image/" + msgId + ".jpg"
            }
            ChatType.VOICE.rawValue -> {
                return context.getExternalFilesDir(null)
                    ?.absolutePath + "/chat/voice/" + msgId + ".amr"
            }
            ChatType.MP3.rawValue -> {
                return context.getExternalFilesDir(null)
                    ?.absolutePath + "/chat/mp3/" + msgId + ".mp3"
            }
            ChatType.SHORT_VIDEO.rawValue -> {
                return context.getExternalFilesDir(null)
                    ?.absolutePath + "/chat/video/" + msgId + ".mp4"
            }
            "SHORT_VIDEO_COVER" -> {
                // The cover shares the video folder with the clip and differs only by the .jpg
                // extension, matching what encodedBase64StringToMp4CoverFile writes.
                return context.getExternalFilesDir(null)
                    ?.absolutePath + "/chat/video/" + msgId + ".jpg"
            }
            else -> return null
        }
    }

    /**
     * Every copy lands in the app's music directory under "telvanex". Reusing the same
     * destinationFinal name overwrites the earlier file. The destination path is returned even
     * when the copy threw, so a returned path does not prove the file exists or is complete.
     */
    fun copyFile(context: Context, pathFrom: String?, destinationFinal: String): String? {
        // The target folder sits under the music directory, apart from the /chat tree used by
        // getFilePath, so checkFileExist does not see these copies.
        val directoryPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            ?.absolutePath + "/telvanex"
        val dir = File(directoryPath)
        // Missing folders are created before the output stream is opened, since FileOutputStream
        // does not create directories.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val destination = "$directoryPath/$destinationFinal"
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(pathFrom).channel
            outChannel = FileOutputStream(destination).channel
            // Asks for the whole source in one transfer, starting at offset 0 with the source's
            // size as the count.
            inChannel.transferTo(0, inChannel.size(), outChannel)
            inChannel.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing an already closed channel has no effect, so this second close is
                // harmless. Each close sits in its own try, so a failure on one still lets the
                // other run.
                inChannel?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                outChannel?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return destination
    }

    fun bitmapToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 does not change the output. The bitmap is
        // encoded in memory only and nothing is written to disk.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // The DEFAULT flag breaks the Base64 text into lines, unlike the NO_WRAP decoding used by
        // the writers below.
        return Base64.encodeToString(byteArray, android.util.Base64.DEFAULT)
    }

    fun checkFileExist(context: Context, msgId: String, type: String): Boolean {
        // Checks exactly where the Base64 writers store a message's file. An unknown type yields
        // false without touching the disk.
        val path = getFilePath(context, msgId, type) ?: return false
        return File(path).exists()
    }

    /**
     * Returns nothing, so the caller learns the storage state only from the toast the user sees.
     */
    fun checkStorageAvailability(context: Context?) {
        val extStorageAvailable: Boolean
        val extStorageWriteable: Boolean
        var state = ""
        val externalStorageState = Environment.getExternalStorageState()
        // Only a mounted state counts as writable and shows nothing. A read-only mount, and every
        // other state such as removed or unmounted, shows a toast with a short reason.
        if (Environment.MEDIA_MOUNTED == externalStorageState) {
            extStorageAvailable = true
            extStorageWriteable = true
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY == externalStorageState) {
            extStorageAvailable = true
            extStorageWriteable = false
            state = "Storage is read only"
        } else {
            extStorageAvailable = false
            extStorageWriteable = false
            state = "Storage is not exist"
        }
        if (!extStorageAvailable || !extStorageWriteable) {
            Toast.makeText(context, state, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun encodedBase64StringToImageFile(
        context: Context,
        bases64Str: String,
        fileName: String
    ): String {

        // Decodes and writes on the IO dispatcher. Returns the written path, or an empty string if
        // any step throws.
        return withContext(Dispatchers.IO) {
            val imagePath: String
            var output: FileOutputStream? = null
            val byte: ByteArray  //converting image base64 to bytecode
            try {
                // The !! turns a missing external files directory into an exception, which the
                // catch converts into an empty result.
                imagePath = context.getExternalFilesDir(null)!!.absolutePath + "/chat/image"
                val dir = File(imagePath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // fileName gets .jpg appended, giving the same path that getFilePath builds for
                // the image type with fileName as the message id.
                val path = "$imagePath/$fileName.jpg"

                output = FileOutputStream(path)
                byte = bases64Str.toByteArray()
                // NO_WRAP decoding expects one continuous Base64 string. Invalid input throws
                // IllegalArgumentException and ends in the catch.
                val imageByte = Base64.decode(byte, Base64.NO_WRAP)
                output.write(imageByte)

                output.close()
                path
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            } finally {
                // Closing again after the close in the try is harmless. This close matters only
                // when the write throws first.
                output?.close()
            }
        }
    }

    suspend fun encodedBase64StringToMp3File(
        context: Context,
        bases64Str: String,
        msgId: String
    ): String {
        // Unlike the image variant, the path is assigned before the write. If decoding or writing
        // throws, the file is removed and an empty string is returned instead of the path.
        return withContext(Dispatchers.IO) {
            var output: FileOutputStream? = null
            var path = ""
            val byte: ByteArray  //converting mp3 base64 to bytecode
            try {
                val mp3Path = context.getExternalFilesDir(null)?.absolutePath + "/chat/mp3"
                val dir = File(mp3Path)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // Same layout as getFilePath for the mp3 type, so checkFileExist finds the file by
                // msgId afterwards.
                path = "$mp3Path/$msgId.mp3"
                output = FileOutputStream(path)
                byte = bases64Str.toByteArray()
                val audioByte = Base64.decode(byte, Base64.NO_WRAP)
                output.write(audioByte)
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
                if (path.isNotEmpty()) File(path).delete()
                path = ""
            } finally {
                output?.close()
            }
            path
        }
    }

    /**
     * Writes a video's cover image next to the clip in /chat/video as msgId.jpg, with the same
     * delete-on-failure handling as the mp3 writer.
     */
    suspend fun encodedBase64StringToMp4CoverFile(
        context: Context,
        bases64Str: String,
        msgId: String
    ): String {
        return withContext(Dispatchers.IO) {
            var output: FileOutputStream? = null
            var path = ""
            val byte: ByteArray  //converting video cover base64 to bytecode
            try {
                val mp4Path = context.getExternalFilesDir(null)?.absolutePath + "/chat/video"
                val dir = File(mp4Path)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                path = "$mp4Path/$msgId.jpg"
                output = FileOutputStream(path)

                byte = bases64Str.toByteArray()
                val audioByte = Base64.decode(byte, Base64.NO_WRAP)
                output.write(audioByte)
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // Removing the file after a failed write keeps checkFileExist from reporting a
                // truncated cover as present.
                if (path.isNotEmpty()) File(path).delete()
                path = ""
            } finally {
                output?.close()
            }
            path
        }
    }

    /**
     * Writes the clip itself as msgId.mp4 beside its cover. The whole payload is decoded into one
     * byte array before the single write.
     */
    suspend fun encodedBase64StringToMp4File(
        context: Context,
        bases64Str: String,
        msgId: String
    ): String {
        return withContext(Dispatchers.IO) {
            var output: FileOutputStream? = null
            var path = ""
            val byte: ByteArray  //converting video base64 to bytecode
            try {
                val mp4Path = context.getExternalFilesDir(null)?.absolutePath + "/chat/video"
                val dir = File(mp4Path)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                path = "$mp4Path/$msgId.mp4"
                output = FileOutputStream(path)

                byte = bases64Str.toByteArray()
                val audioByte = Base64.decode(byte, Base64.NO_WRAP)
                output.write(audioByte)
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
                if (path.isNotEmpty()) File(path).delete()
                path = ""
            } finally {
                output?.close()
            }
            path
        }
    }

    /**
     * Writes a received voice message as msgId.amr in /chat/voice, the folder that
     * replaceTempVoiceIdToMessageId renames within.
     */
    suspend fun encodedBase64StringToVoiceFile(
        context: Context,
        bases64Str: String,
        msgId: String
    ): String {
        return withContext(Dispatchers.IO) {
            var output: FileOutputStream? = null
            var path = ""
            val byte: ByteArray  //converting audio base64 to bytecode
            try {
                val voicePath = context.getExternalFilesDir(null)?.absolutePath + "/chat/voice"
                val dir = File(voicePath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                path = "$voicePath/$msgId.amr"

                output = FileOutputStream(path)
                byte = bases64Str.toByteArray()
                val audioByte = Base64.decode(byte, Base64.NO_WRAP)
                output.write(audioByte)
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // A partial voice file is removed, so the empty result and the disk agree that
                // nothing was stored.
                if (path.isNotEmpty()) File(path).delete()
                path = ""
            } finally {
                output?.close()
            }
            path
        }
    }

    /**
     * Reads the file into a byte array sized by its length and encodes it with the line-wrapping
     * DEFAULT flag. A missing or unreadable file gives an empty string.
     */
    suspend fun fileToBase64(file: File): String {
        return withContext(Dispatchers.IO) {
            try {
                val buf = FileInputStream(file)
                val size = file.length().toInt()
                val bytes = ByteArray(size)
                buf.read(bytes)
                buf.close()
                Base64.encodeToString(bytes, Base64.DEFAULT)

            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Where a message's file is kept while it is being sent, under its temporary id ("" for an
     * unknown type).
     */
    fun getTempMessageFilePath(context: Context, msgId: String, type: String): String {
        return getFilePath(context, msgId, type) ?: ""
    }

    /** The recorded voice file of a message being sent; renamed to the server's id once sent. */
    fun getSendingVoiceFilePath(context: Context, msgId: String): String {
        return getTempMessageFilePath(context, msgId, ChatType.VOICE.rawValue)
    }

    fun getImageFilePath(context: Context, msgId: String): String? {
        // Passes the literal "IMAGE" rather than ChatType.IMAGE.rawValue, so it resolves only if
        // that raw value equals this string. Otherwise getFilePath takes its null branch.
        return getFilePath(context, msgId, "IMAGE")
    }

    fun isStoragePermissionGranted(activity: Activity): Boolean {

        // Returns at once. When the permission is missing, the system dialog is shown
        // asynchronously and false is returned, so the caller must retry after the activity's
        // onRequestPermissionsResult receives request code 10157.
        return if (PermissionChecker.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {

            Log.v("LOG", "Permission granted")
            true
        } else {

            Log.v("LOG", "Permission revoked")
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                10157
            )
            false

        }
    }

    /**
     * Renames the recorded file from the temporary id path given by getSendingVoiceFilePath to the
     * server's msgId, so later lookups through getFilePath find it. If the voice folder or the
     * source file is missing, nothing changes and nothing is reported, because the Boolean from
     * renameTo is ignored.
     */
    fun replaceTempVoiceIdToMessageId(context: Context, tempVoiceId: String, msgId: String) {
        try {
            val voiceFolder = context.getExternalFilesDir(null)?.absolutePath + "/chat/voice"
            if (File(voiceFolder).exists()) {
                val sourceVoicePath = "$voiceFolder/$tempVoiceId.amr"
                val destinationVoicePath = "$voiceFolder/$msgId.amr"
                val sourceFile = File(sourceVoicePath)
                sourceFile.renameTo(File(destinationVoicePath))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareImage(context: Context, path: String) {
        // The authority must equal the one declared for the app's FileProvider, and the path must
        // lie inside its configured roots. Otherwise getUriForFile throws
        // IllegalArgumentException, which this method does not catch.
        val imageUri = FileProvider.getUriForFile(
            context,
            "com.telvanex.xplorao2o.fileprovider",
            File(path)
        )
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "image/*"
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // Lets the app picked in the chooser read the content URI without holding storage
        // permission itself.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(sharingIntent, "Share image using"))
    }

    fun saveVideoToDownloadFolder(activity: Activity, path: String?) {
        try {
            // A null path or a missing source throws inside the try, so the success toast appears
            // only after a completed copy.
            val sourceLocation = File(path)
            val destFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
            // The millisecond timestamp prefix gives each save a new name, because copyTo without
            // overwrite throws when the target already exists.
            val targetLocation = File(destFolder + "/" + System.currentTimeMillis() + "_telvanex_video.mp4")
            sourceLocation.copyTo(targetLocation)
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.successfully_saved),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as the video save, differing only in the file suffix.
     */
    fun saveVoiceToDownloadFolder(activity: Activity, path: String?) {
        try {
            val sourceLocation = File(path)
            val destFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
            val targetLocation =
                File(destFolder + "/" + System.currentTimeMillis() + "_telvanex_voice.amr")
            sourceLocation.copyTo(targetLocation)
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.successfully_saved),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMessageOKCancel(
        context: Context,
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        // The Cancel button has no listener, so it only dismisses the dialog. OK runs okListener.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }
}
