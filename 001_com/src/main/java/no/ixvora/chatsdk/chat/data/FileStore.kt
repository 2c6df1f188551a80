/*
 * Copies data into the app cache directory and returns absolute paths, either from a content URI
 * through a file descriptor or from a caller's download stream. Both paths choose a file name,
 * check it with createFileInCache, clear any old file with flush, then stream the bytes across.
 * Small helpers report the MIME type, base name and size. getKoin is overridden to use the SDK's
 * own container.
 */
package no.ixvora.chatsdk.chat.data

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class FileStore(private val context: Context) : KoinComponent {

    override fun getKoin(): Koin = MyIsolatedKoinContext.koin

    fun getMime(uri: Uri): String? {
        return context.contentResolver.getType(uri)
    }

    fun getNameFile(path: String): String {
        return File(path).name
    }

    fun sizeInKb(file: File): Double {
        // The size is in KiB: a 2048-byte file gives 2.0, and a missing file gives 0.0.
        return if (!file.exists()) 0.0 else file.length().toDouble() / 1024
    }

    fun writeTextToFile(filename: String, data: String): String {
        val file: File = File(context.cacheDir, filename)

        return file.absolutePath
    }

    fun cacheFileDescriptor(descriptorUri: Uri): String {
        val parcelFile = context.contentResolver.openFileDescriptor(descriptorUri, "r")
        try {
            val fd = parcelFile?.fileDescriptor
            // A null descriptor, whether the open returned null or it has no fd, throws
            // IllegalStateException, and finally still closes whatever was opened.
            check(fd != null) { "unable to create descriptor" }
            val mediaFile = DocumentFile.fromSingleUri(context, descriptorUri)
            // If the provider gives no display name, the current time in milliseconds becomes the
            // file name.
            val filename = mediaFile?.name ?: "${System.currentTimeMillis()}"
            // A provider-supplied name that resolves outside the cache directory makes
            // createFileInCache throw before anything is written.
            val cacheFile = createFileInCache(
                context,
                filename
            ).flush()

            // The input stream is closed by use; the ParcelFileDescriptor is closed in finally.
            FileInputStream(fd).use { input ->
                cacheFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            return cacheFile.absolutePath
        } finally {
            parcelFile?.close()
        }
    }

    fun downloadFile(fileUrl: String, inputStream: InputStream): String {
        // The name is the text after the last "/", so ".../files/report.pdf" gives "report.pdf",
        // while a query string stays in the name: "a.png?x=1" stays "a.png?x=1".
        val filename=fileUrl.split("/").last()

        val cacheFile = createFileInCache(context, filename).flush()
        // use closes the caller's stream once it has been fully copied, so the caller cannot read
        // it again.
        inputStream.use { input ->
            cacheFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        return cacheFile.absolutePath
    }
}
