/*
 * Wraps HttpURLConnection for the app's network calls: text GET and form POST, whole-body byte
 * download, streaming to an OutputStream or file, and a firmware fetch that saves a zip under the
 * external cache, unpacks it and picks out a .bin file. A malformed URL makes most helpers return
 * "" or null, while downloadToStream lets the MalformedURLException escape. A non-200 status
 * throws in every helper except httpPost. downloadToFile feeds downloadToStream, which hands JSON
 * replies to ApiResponse2.checkResponse so server error envelopes surface as exceptions.
 */
package com.valbelia.bluetooth.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class HttpDownloader {
    /* download firmware package, return path of its .bin file or "" if the URL is invalid or no .bin was found */
    public static String downloadFirmware(Context context, String urlStr) throws Exception {
        // Every call reuses the same directory and first deletes the files listed in it, so the
        // final scan sees only this download's zip and extracted files.
        File rootDir = context.getExternalCacheDir();
        File extractPath = new File(rootDir, "FunDoSDK/FW/BK");
        File localZipFile = new File(extractPath, "bkData.zip");
        if (!extractPath.exists()) {
            extractPath.mkdirs();
        } else {
            File[] t = extractPath.listFiles();
            for (File f : t) {
                f.delete();
            }
        }

        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Both timeouts are 5000 ms, so a stalled connect or read throws SocketTimeoutException.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Charset","utf-8");

        int resultCode = conn.getResponseCode();

        // A non-200 reply throws with status and reason, e.g. "HTTP status: 404 Not Found", before
        // anything is written.
        if(resultCode != HttpURLConnection.HTTP_OK)
        {
            throw new Exception("HTTP status: " + resultCode + " " + conn.getResponseMessage());
        }

        BufferedInputStream bis = null;
        FileOutputStream bos = null;
        try
        {
            bis = new BufferedInputStream(conn.getInputStream());
            bos = new FileOutputStream(localZipFile);

            byte[] data = new byte[4096];
            int read = 0;
            while ((read = bis.read(data)) != -1) {
                bos.write(data, 0, read);
            }
            bos.flush();
        }
        finally
        {
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                bos.close();
            }
        }

        // extract zip
        unzip(localZipFile.getAbsolutePath(), extractPath.getAbsolutePath() + "/");

        // return BIN file
        File[] t = extractPath.listFiles();
        // The zip itself sits in the same folder but fails the .bin test; File.listFiles has no
        // defined order, so with several .bin files any one of them may be returned.
        for (File f : t) {
            if (f.getName().endsWith(".bin")) {
                return f.getAbsolutePath();
            }
        }
        return "";
    }
    /**
     * descDir must end with a separator because each entry name is appended as text, e.g.
     * "/cache/BK/" + "fw/a.bin" gives "/cache/BK/fw/a.bin". An entry that resolves outside the
     * base, such as "../a.bin", throws IOException and stops extraction, leaving earlier entries
     * on disk.
     */
    public static void unzip(String zipFile, String descDir) throws IOException {
        byte buffer[] = new byte[4096];
        ZipInputStream zis  = null;
        BufferedOutputStream bos = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            // The canonical base resolves ".." and links in descDir itself, so isInsideDir
            // compares like with like.
            File baseDir = new File(descDir).getCanonicalFile();

            ZipEntry entry;
            while((entry=zis.getNextEntry())!=null){
                Log.i("Unzip: ", "=" + entry);
                String name = entry.getName();

                File file = new File(descDir + name);
                if (!isInsideDir(baseDir, file)) {
                    throw new IOException("Zip entry outside target directory: " + name);
                }
                // Parent folders are created even when the archive has no directory entry for
                // them.
                File parent = new File(file.getParent());
                if(!parent.exists()){
                    parent.mkdirs();
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                try {
                    // Directory entries such as "sub/" are skipped above, so only files are
                    // opened here.
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    int read;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, so
                    // each file receives only its own bytes.
                    while ((read = zis.read(buffer, 0, 4096)) != -1) {
                        bos.write(buffer, 0, read);
                    }
                    bos.flush();
                } finally {
                    try {
                        // bos is reassigned per entry and closed after each one, so only one
                        // extracted file is open at a time.
                        bos.close();
                    } catch (Exception e) {}
                }
            }
        } finally {
            try {
                zis.close();
            } catch (Exception e) {}
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. With base
     * "/c/BK" the prefix is "/c/BK/": "/c/BK/a.bin" passes, while "/c/BKX/a.bin" fails although it
     * starts with "/c/BK"; a path equal to the base itself also passes.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /* download data, return bytes array */
    public static byte[] downloadBytes(String urlStr) throws Exception {
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Charset","utf-8");

        int resultCode = conn.getResponseCode();

        if(resultCode != HttpURLConnection.HTTP_OK)
        {
            throw new Exception("HTTP status: " + resultCode + " " + conn.getResponseMessage());
        }

        InputStream inputStream = conn.getInputStream();
        BufferedInputStream bis = null;
        try
        {
            bis = new BufferedInputStream(inputStream);
            // The whole body is buffered in memory, so the returned array is as long as the
            // response.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] buff = new byte[4096];
            int len;
            while( (len=bis.read(buff)) != -1 )
            {
                bos.write(buff, 0, len);
            }

            byte[] data = bos.toByteArray();
            bos.close();

            return data;
        }
        finally
        {
            if (bis != null) {
                try { bis.close(); } catch (Exception e) {}
            }
        }
    }

    /**
     * Lines are joined without separators, so a body of "a\nb" comes back as "ab"; a malformed URL
     * gives "".
     */
    public static String httpGet(String urlStr) throws Exception {
        String result = "";

        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(false);
        conn.setUseCaches(false);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Charset", "UTF-8");

        int resultCode = conn.getResponseCode();

        if(resultCode != HttpURLConnection.HTTP_OK)
        {
            throw new Exception("HTTP status: " + resultCode + " " + conn.getResponseMessage());
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line = "";
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } finally {
            if (reader != null) {
                try {reader.close();} catch (Exception e) {}
            }
        }
        return result;
    }

    /**
     * param is sent verbatim as a form-urlencoded body, so it must already be encoded, e.g.
     * "a=1&b=x%20y". A non-200 status gives "" rather than an exception, the same value as a
     * malformed URL, and the connection is disconnected in a finally once the body has been sent.
     */
    public static String httpPost(String urlStr, String param) throws IOException {
        StringBuffer sb = new StringBuffer();

        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Content-Length", String.valueOf(param.length()));
        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0" );
        PrintWriter out = new PrintWriter(conn.getOutputStream());
        out.write(param);
        out.flush();
        out.close();

        try {
            // Only a 200 response body is read; any other status leaves sb empty.
            if(HttpURLConnection.HTTP_OK == conn.getResponseCode())  {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                try {
                    String lines;
                    while ((lines = reader.readLine()) != null) {
                        sb.append(lines);
                    }
                } finally {
                    try {reader.close();} catch (Exception e) {}
                }
            }
        } finally {
            conn.disconnect();
        }
        return sb.toString();
    }

    public static void downloadToFile(String urlStr, File file) throws Exception {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The stream is handed over with autoClose set; it is also closed here, and the file
        // removed, if downloadToStream fails before its copy closes it.
        FileOutputStream fos = new FileOutputStream(file);
        boolean done = false;
        try {
            downloadToStream(urlStr, fos, true);
            done = true;
        } finally {
            try { fos.close(); } catch (Exception e) {}
            if (!done) {
                file.delete();
            }
        }
    }

    /**
     * autoClose takes effect only in the copy's finally, so failures before it (malformed URL,
     * non-200 status, a JSON reply) leave outputStream open.
     */
    public static void downloadToStream(String urlStr, OutputStream outputStream, boolean autoClose) throws Exception
    {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Charset","utf-8");

        int resultCode = conn.getResponseCode();

        if(resultCode != HttpURLConnection.HTTP_OK)
        {
            throw new Exception("HTTP status: " + resultCode + " " + conn.getResponseMessage());
        }

        // A content type mentioning json is treated as an error envelope: the body is read in full
        // and passed to checkResponse, which always throws, so nothing reaches outputStream.
        if (conn.getContentType().toLowerCase().contains("json")) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                ApiResponse2.checkResponse(sb.toString());
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable e) {}
                }
            }
        }

        BufferedInputStream bis = null;
        try
        {
            bis = new BufferedInputStream(conn.getInputStream());
            byte[] buf = new byte[4096];
            int len = 0;
            // Copies in 4096-byte chunks until read reports the end of the body.
            while ((len = bis.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
        }
        finally
        {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Throwable e) {}
            }
            if (autoClose) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable e) {}
                }
            }
        }
    }
}
