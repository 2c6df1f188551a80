/*
 * Round-trips byte arrays through GZIP in memory. compress wraps the bytes in a GZIP stream, and
 * decompress reads them back until the stream ends. Neither method touches shared state.
 */
package com.qihoo.lpa.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

class StringZipUtil {

    public StringZipUtil() {
    }

    /**
     * 压缩byte[]
     *
     * @param source 压缩前的byte[]
     * @return 压缩后的byte[]
     */
    public static byte[] compress(byte[] source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(source);
        // Closing finishes the deflater and writes the GZIP trailer, so the buffer is complete
        // only after this call.
        gzip.close();
        return out.toByteArray();
    }

    /**
     * 解压byte[]
     *
     * @param compressedData 压缩后的byte[]
     * @return 解压后的byte[]
     */
    public static byte[] decompress(byte[] compressedData) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(compressedData);
        // Input without a valid GZIP header fails here with an IOException.
        GZIPInputStream ungzip = new GZIPInputStream(in);
        byte[] buffer = new byte[2048];
        int n;
        // Copies up to 2048 bytes per pass until read returns -1 at the end of the data.
        while ((n = ungzip.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
