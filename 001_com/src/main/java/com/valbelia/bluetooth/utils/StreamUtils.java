package com.valbelia.bluetooth.utils;

import android.content.Context;
import android.net.Uri;
import android.util.AndroidException;

import androidx.annotation.RawRes;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.ZipInputStream;

/**
 * Stream and file helpers. The closing helpers here swallow every failure from close.
 */
public class StreamUtils {
    private static final int BUFFER_SIZE = 8192;

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return copy(in, out, true);
    }

    /**
     * Returns whether passed file is ZIP.
     *
     * @param file File to test
     * @return Whether file is ZIP
     * @throws IOException Thrown if there was error reading file
     */
    public static boolean isZipFile(final File file) throws IOException {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            return isZipStream(stream);
        } finally {
            closeQuietly(stream);
        }
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return copy(in, out, bufferSize, true);
    }

    @SuppressWarnings("resource")
    private static boolean isZipStream(final InputStream stream) throws IOException {
        // This wrapper is never closed; the caller closes the stream under it. The check reads
        // only until the first local entry header, so it does not validate the whole archive.
        final ZipInputStream in = new ZipInputStream(stream);
        return in.getNextEntry() != null;
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize, boolean flush) throws IOException {
        // A zero-length buffer makes read return 0 every time, which loops forever when flush is
        // true.
        byte[] buffer = new byte[bufferSize];

        return copyBuffered(in, out, buffer, flush);
    }

    public static long copy(InputStream in, OutputStream out, boolean flush) throws IOException {
        return copy(in, out, BUFFER_SIZE, flush);
    }

    public static long copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        return copyBuffered(in, out, buffer, true);
    }

    public static long copyBuffered(InputStream in, OutputStream out, byte[] buffer, boolean flush) throws IOException {
        long count = 0;
        int cycle;

        // Stops at end of stream. A zero-byte read ends the copy only when flush is false; the
        // flag is not used to call flush() on out. Bytes already written stay in out if read or
        // write throws.
        while ((cycle = in.read(buffer)) != -1 && (cycle != 0 || flush)) {
            out.write(buffer, 0, cycle);
            count += cycle;
        }

        return count;
    }

    /**
     * Close the Closeable without throwing any exceptions.
     *
     * @param c a {@link Closeable} to be closed.
     */
    public static void closeQuietly(final Closeable c) {
        // null instances of Closeable
        if (c == null)
            return;
        try {
            // Catches Throwable, so Errors raised while closing are discarded too.
            c.close();

        } catch (final Throwable ignored) {
        }
    }

    public static void copyFile(final File in, final File out) throws IOException {
        copyFile(in, out, true);
    }

    public static void copyFile(final File in, final File out, boolean flush) throws IOException {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(in);
            // If the output cannot be opened, the finally block still closes the input. Close
            // failures on the output are ignored, so data lost while closing is not reported.
            outStream = new FileOutputStream(out);
            copy(inStream, outStream, flush);
        } finally {
            closeQuietly(inStream);
            closeQuietly(outStream);
        }
    }

    public static void copyToFile(final InputStream in, final File out) throws IOException {
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(out);
            copy(in, outStream);
        } finally {
            closeQuietly(outStream);
        }
    }

    /**
     * Returns whether the given raw resource is ZIP.
     */
    // rawId for example use R.raw.id
    public static boolean isZipResource(final Context context, final @RawRes int rawId) throws IOException {
        InputStream stream = null;
        try {
            stream = context.getResources().openRawResource(rawId);
            return isZipStream(stream);
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * Returns whether specified URI is ZIP.
     *
     * @param context The context
     * @param uri     The URI of the file to check
     * @return Whether file is ZIP or not
     * @throws IOException if failed tor read the file
     */
    public static boolean isZipUri(final Context context, final Uri uri) throws AndroidException, IOException {
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(uri);

            // The content resolver can return null instead of throwing; this turns a null into an
            // exception.
            if (stream == null)
                throw new AndroidException("Unable to create stream");

            return isZipStream(stream);
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * Reads whole file and returns its bytes. Use with care!
     *
     * @param file The file to be read
     * @return Bytes from specified file
     * @throws IOException if unable to access the file
     */
    public static byte[] readBytes(final File file) throws IOException {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            return readBytes(stream);
        } finally {
            closeQuietly(stream);
        }
    }

    public static byte[] readBytes(final InputStream stream) throws IOException {
        if (stream instanceof FileInputStream) {
            final FileInputStream inStream = (FileInputStream) stream;
            return readBytes(inStream.getChannel());
        } else {
            // available() is only a size hint for the buffer; the copy still reads to the end of
            // the stream.
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream(stream.available());
            copy(stream, buffer);
            return buffer.toByteArray();
        }
    }

    public static byte[] readBytes(final FileChannel channel) throws IOException {
        // The position is saved and put back so the caller's channel position is left unchanged.
        final long originalPosition = channel.position();
        // Sizes the array from the current position to the end of the file. Files over
        // Integer.MAX_VALUE bytes overflow the int cast.
        final byte[] data = new byte[(int) Math.max(0L, channel.size() - originalPosition)];
        // Reads until the array is full or the end of the file is reached. The read begins at
        // the current position, not at the start of the file.
        final ByteBuffer target = ByteBuffer.wrap(data);
        while (target.hasRemaining() && channel.read(target) != -1) {
            // keep reading
        }
        channel.position(originalPosition);
        return data;
    }
}
