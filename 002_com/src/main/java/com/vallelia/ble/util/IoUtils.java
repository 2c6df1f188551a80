/*
 * Helpers for moving data between streams, strings and byte arrays, plus closing resources and
 * deleting file trees. Reading and copying wrap a stream in a buffered one only when it is not
 * already buffered, then loop over a 1024-byte buffer until end of stream. None of these methods
 * close the caller's streams, so the caller owns them and closes them, for which closeQuietly and
 * closeLogged swallow failures. String methods fall back to UTF-8 when the encoding is null or
 * empty.
 */
package com.vallelia.ble.util;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Utilities for I/O.
 */
public class IoUtils {
    /** Simple character reader. */
    public static String readString(InputStream is, String encoding) throws IOException {
        if (TextUtils.isEmpty(encoding)) encoding = ("UTF-8");
        BufferedInputStream bis;

        if (!(is instanceof BufferedInputStream)) {
            bis = new BufferedInputStream(is);
        } else {
            bis = (BufferedInputStream) is;
        }

        Reader in = new InputStreamReader(bis, encoding);
        StringBuilder out = new StringBuilder();
        char[] buf = new char[1024];
        // The loop ends when read returns -1 at end of stream, and each pass appends only the
        // chars actually read, e.g. 1500 chars arrive as 1024 then 476.
        for (int read; (read = in.read(buf)) >= 0; ) {
            out.append(buf, 0, read);
        }
        return out.toString();
    }

    /**
     * Any Throwable from close is caught, not just IOException, and logged at debug level with the
     * message used as both tag and text.
     */
    public static void closeLogged(Cursor c) {

        try {
            if (c != null) {
                c.close();
            }
        } catch (Throwable t) {
            Log.d(t.getMessage(), t.getMessage());
        }
    }


    /**
     * Only IOException is caught and printed; an unchecked exception from close still propagates,
     * unlike closeLogged.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Simple I/O streamer. */
    public static void copy(InputStream is, OutputStream os) throws IOException {
        BufferedInputStream bis;
        BufferedOutputStream bos;

        if (!(is instanceof BufferedInputStream)) {
            bis = new BufferedInputStream(is);
        } else {
            bis = (BufferedInputStream) is;
        }

        if (!(os instanceof BufferedOutputStream)) {
            bos = new BufferedOutputStream(os);
        } else {
            bos = (BufferedOutputStream) os;
        }

        byte[] buf = new byte[1024];

        for (int read; (read = bis.read(buf)) != -1; ) {
            bos.write(buf, 0, read);
        }

        // The flush pushes bytes still held in the wrapper into os, because bos is never closed
        // and the tail of the data would otherwise stay in its buffer.
        bos.flush();
    }

    public static void writeString(OutputStream os, String str) throws IOException {
        writeString(os, str, "UTF-8");
    }

    public static void writeString(OutputStream os, String str, String encoding) throws IOException {
        if (TextUtils.isEmpty(encoding)) encoding = ("UTF-8");
        // Flushing without closing keeps os open, while still emitting the chars the writer
        // buffered.
        Writer out = new OutputStreamWriter(os, encoding);
        out.write(str);
        out.flush();
    }

    /**
     * Returns true when there is nothing to delete. For a directory, children go first and their
     * results are ignored, so the result is whether the directory itself was removed, which fails
     * if any child remains.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return true;
        }
        if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            // listFiles gives null on an I/O error, and then the delete below is tried directly.
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
            return fileOrDirectory.delete();
        }
    }

    public static byte[] toByteArray(InputStream is) throws IOException {
        BufferedInputStream bis;

        if (!(is instanceof BufferedInputStream)) {
            bis = new BufferedInputStream(is);
        } else {
            bis = (BufferedInputStream) is;
        }

        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];

            for (int read; (read = bis.read(buf)) != -1; ) {
                baos.write(buf, 0, read);
            }

            return baos.toByteArray();
        } finally {
            // This runs in finally, so it also happens when a read throws.
            closeLogged(baos);
        }
    }

    public static void closeLogged(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Throwable t) {
            Log.d(t.getMessage(), t.getMessage());
        }
    }

    /**
     * Skips to the given offset and reads the given number of bytes one by one.
     */
    public static byte[] readBytesAt(InputStream is, long offset, int length) throws IOException {
        // The loop stops when skip returns 0, leaving part of the offset unskipped, e.g. offset
        // 100 on a stream that skips only 60 leaves 40.
        if (offset > 0) {
            long offsetSeekedTo = 0;
            while (offset > 0 && ((offsetSeekedTo = is.skip(offset)) > 0)) {
                offset -= offsetSeekedTo;
            }
        }
        int count = 0;
        byte[] data = new byte[length];
        while (count < length) {
            // read returns -1 at end of stream, so a short stream throws EOFException; a
            // negative length throws on allocation.
            int b = is.read();
            if (b == -1) {
                throw new EOFException();
            }
            data[count] = (byte) b;
            count++;
        }
        return data;
    }

    /** Simple character reader. */
    public static String readString(InputStream is) throws IOException {
        return readString(is, "UTF-8");
    }
}
