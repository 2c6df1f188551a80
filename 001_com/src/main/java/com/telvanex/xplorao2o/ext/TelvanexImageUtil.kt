/*
 * Loads, rotates, shrinks and saves photos, and loads a profile picture into an ImageView. Both
 * resizeImage overloads run on the IO dispatcher and share one pipeline: resizedImage fits the
 * bitmap into 480×480, compressToJpeg re-encodes it under 64000 bytes, and saveFile writes the
 * bytes under a createTempFileName name in the app's external Pictures directory. getBitmapFromUri
 * instead corrects rotation from EXIF data, read through a content-resolver file descriptor.
 */
package com.telvanex.xplorao2o.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.Glide
import com.valbelia.bluetooth.utils.Log
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xpushapi.common.AppUtil
import com.xuexiang.xutil.display.ImageUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TelvanexImageUtil {
    internal fun createTempFileName(): String {
        // The hour is 24-hour ("HH"), so morning and evening shots at the same clock time get
        // different names.
        val format = "yyyy-MM-dd-HHmmss"
        val dateText = SimpleDateFormat(format, Locale.getDefault()).format(Date())
        return "/photo-$dateText.jpg"
    }
    /**
     * Picks the encoder from the file extension, ignoring case. Any other extension, or none,
     * gives null, which makes resizeImage(File) return null.
     */
    private fun getCompressFormat(file: File): Bitmap.CompressFormat? {
        return when (file.extension.lowercase(Locale.ROOT)) {
            "png" -> Bitmap.CompressFormat.PNG
            "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> null
        }
    }
    /**
     * Unlike the File overload, this never returns null: anything unrecognised, including an empty
     * string, falls back to PNG.
     */
    fun getCompressFormat(format: String): Bitmap.CompressFormat {
        return when (format.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.PNG
        }
    }
    private fun createFile(externalFilesDirectory: File, fileName: String): File {
        return File(externalFilesDirectory, fileName).apply {
            if (parentFile != null && !parentFile!!.exists()) parentFile?.mkdirs()
        }
    }
    private fun createOutputStream(imageFile: File): FileOutputStream {
        return imageFile.outputStream()
    }
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        // Flip and transpose orientations, and a missing or unknown tag, all map to 0, so those
        // images are left unrotated.
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
    fun imageCropToSquare(bitmap: Bitmap): Bitmap {
        // Takes a centred square whose side is the shorter edge. For example, 1000×600 starts at x
        // = 500 - 300 = 200 and keeps 600×600.
        val dstBmp =
            if (bitmap.width >= bitmap.height) Bitmap.createBitmap(
                bitmap,
                bitmap.width / 2 - bitmap.height / 2,
                0,
                bitmap.height,
                bitmap.height
            ) else Bitmap.createBitmap(
                bitmap,
                0,
                bitmap.height / 2 - bitmap.width / 2,
                bitmap.width,
                bitmap.width
            )
        return dstBmp!!
    }
    private fun isImageQualityValid(imageQuality: Int?): Boolean {
        return imageQuality != null && imageQuality > 0 && imageQuality < 100
    }
    internal fun saveFile(file: File?, fileName: String?, byteArray: ByteArray?): File? {
        // Any null argument gives null without touching the disk. An existing file with the same
        // name is overwritten, and write errors propagate after use closes the stream.
        if (file == null || fileName == null || byteArray == null) return null
        val imageFile = createFile(file, fileName)
        createOutputStream(imageFile).use {
            it.write(byteArray)
        }
        return imageFile
    }
    fun Bitmap.compressToJpeg(maxBytes: Int, compressFormat: Bitmap.CompressFormat): ByteArray? {
        // Makes up to 20 tries, lowering quality by about 5 each time from 100, and returns the
        // first encoding strictly under maxBytes, or null if none fits. The given format is used
        // whatever the name says, and PNG ignores quality, so every PNG try has the same size.
        for (i in 0 until 20) {
            val stream = ByteArrayOutputStream()
            this.compress(compressFormat, ((1f - i * 0.05f) * 100).toInt(), stream)
            val bitmap = stream.toByteArray()
            Log.d("Bitmap.Compress", "compressToJpeg size ${bitmap.size}")
            if (bitmap.size < maxBytes) {
                return bitmap
            }
        }
        return null
    }
    private fun getBitmapFromFileDescriptor(fileDescriptor: FileDescriptor): Bitmap? {
        val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        // If ExifInterface throws, the whole method returns null even though the bitmap was
        // already decoded.
        val exifInterface = try {
            ExifInterface(fileDescriptor)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        exifInterface?.let {
            val exif = it.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val rotationInDegrees = exifOrientationToDegrees(exif)
            val matrix = Matrix().apply { postRotate(rotationInDegrees.toFloat()) }
            // createBitmap fits the output to the rotated bounds, so 90 and 270 degrees swap width
            // and height.
            return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        return null
    }

    suspend fun resizeImage(original: File,context: Context): File? {
        return withContext(Dispatchers.IO) {
            var compressFormat :Bitmap.CompressFormat? = getCompressFormat(original)

            val cameraImageUri = Uri.fromFile(original)
            val rotateDegree = ImageUtils.getRotateDegree(cameraImageUri.path)
            val rotate = AppUtil.RotateBitmap(MediaStore.Images.Media.getBitmap(context.contentResolver, cameraImageUri), rotateDegree.toFloat())

            val resizeLargeImage = resizedImage(rotate!!, 480.0, 480.0)
            // An unknown extension still pays for decoding, rotating and scaling before this null
            // branch is taken.
            if (compressFormat != null) {
                // Plain let runs even when no quality fits under 64000 bytes. saveFile then
                // receives a null array and returns null, as it also does when getExternalFilesDir
                // gives null.
                resizeLargeImage?.compressToJpeg(64000, compressFormat).let {
                    saveFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), createTempFileName(), it)
                }
            } else{
                null
            }
        }
    }
    fun getBitmapFromUri(uri: Uri, context: Context): Bitmap? {
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
        // Gives null when the resolver returns no descriptor or when the EXIF data can't be read.
        return parcelFileDescriptor?.use {
            it.fileDescriptor?.let { fd ->
                val bitmap = getBitmapFromFileDescriptor(fd)
                it.close()
                bitmap
            }
        }
    }
   suspend fun resizeImage(original: Bitmap,context: Context): File? {
        return withContext(Dispatchers.IO) {
            val resizeLargeImage = resizedImage(original, 480.0, 480.0)
            resizeLargeImage?.compressToJpeg(64000, Bitmap.CompressFormat.JPEG)
                .let {
                    saveFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), createTempFileName(), it)
                }
        }
    }
     fun resizedImage(bmp: Bitmap, maxWidth: Double?, maxHeight: Double?): Bitmap {
        val originalWidth = bmp.width * 1.0
        val originalHeight = bmp.height * 1.0
        val boundWidth = maxWidth != null
        val boundHeight = maxHeight != null

        var newWidth = if (boundWidth) Math.min(originalWidth, maxWidth!!) else originalWidth
        var newHeight = if (boundHeight) Math.min(originalHeight, maxHeight!!) else originalHeight

        val downscaleWidth = if (boundWidth) maxWidth!! < originalWidth else false
        val downscaleHeight = if (boundHeight) maxHeight!! < originalHeight else false

        // The bounds are applied only if one is exceeded. The side with the smaller scale factor
        // keeps its bound and the other side is recomputed from it. For example, 1920×1080 into
        // 480×480 has factors 0.25 and 0.44, so the height becomes 480/1920×1080 = 270, giving
        // 480×270.
        if (downscaleWidth || downscaleHeight) {
            val downscaledWidth = newHeight / originalHeight * originalWidth
            val downscaledHeight = newWidth / originalWidth * originalHeight
            if (newWidth / originalWidth < newHeight / originalHeight) {
                newHeight = downscaledHeight
            } else if (newHeight / originalHeight < newWidth / originalWidth) {
                newWidth = downscaledWidth
            } else if (originalWidth < originalHeight) {
                newWidth = downscaledWidth
            } else if (originalHeight < originalWidth) {
                newHeight = downscaledHeight
            }
        }
        // The double sizes are truncated to whole pixels, and with filtering off the scaling uses
        // nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(bmp, newWidth.toInt(), newHeight.toInt(),false)
    }
    fun setWatchProfileImage(mainActivity: MainActivity, uid : String, imageView: ImageView){
        var img: Any = R.drawable.ic_default_profile1
        // An empty file id keeps the bundled default drawable. Otherwise the id replaces
        // PROFILE_ID_KEY in IMAGE_URL_FORMAT to form the URL.
        val watchImg: String = mainActivity.getUIObjectCampaignUserProfile(uid).user.file.id

        if(watchImg.isNotEmpty()) {
            watchImg.let {
                img = MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, it)
            }
        }
        // img is typed Any so that Glide's load gets either the drawable resource id or the URL
        // string. The placeholder is a different drawable from the fallback and shows only while
        // loading.
        Glide
            .with(imageView)
            .load(img)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile_2)
            .into(imageView)
    }

}
