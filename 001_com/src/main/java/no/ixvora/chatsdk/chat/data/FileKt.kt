/*
 * Helpers for cache files and uploads: createFileInCache makes a File under the cache directory
 * and refuses any name that resolves outside it, and flush clears an existing file so it can be
 * written again. getMultipartFromFilePath wraps a file path as a multipart form part.
 */
@file:JvmName("FileKt")

package no.ixvora.chatsdk.chat.data

import android.content.Context
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun createFileInCache(context: Context, fileName: String): File {
    val file = File(context.cacheDir, fileName)
    val cacheDirPath = context.cacheDir.canonicalPath
    // Comparing canonical paths rejects names such as "../x". Adding the separator means a sibling
    // directory whose path only starts with the cache path does not pass. A failure throws
    // IllegalArgumentException.
    require(file.canonicalPath.startsWith(cacheDirPath + File.separator)) {
        "File name resolves outside the cache directory"
    }
    return file
}

// Deletes the file if it already exists so it can be written anew
fun File.flush() : File {
    if(this.exists()) this.delete()
    return this
}

fun getMultipartFromFilePath(path: String): MultipartBody.Part {
    val file = File(path)
    // The part is always labelled image/jpeg and sent under the form field "image", whatever the
    // file's content.
    val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData("image", file.name, requestFile)
}
