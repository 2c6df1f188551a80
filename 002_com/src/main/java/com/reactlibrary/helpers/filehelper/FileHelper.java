/*
 * Wraps java.io, java.nio and java.util.zip for the library's file work: copying files and folder
 * trees, recursive deletion, UTF-8 text, PNG and raw RGB565 image files, and zip packing and
 * unpacking. Every byte copy goes through the private copy loop, which leaves both streams open so
 * each caller closes its own. Zip packing recurses through addToZip. Most methods report failure
 * by returning false or null, while the copy and zip methods throw IOException.
 */
package com.reactlibrary.helpers.filehelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** File chores of the library: copies, zips (log export, watch-face packages), text and image files. */
public class FileHelper {

    public static void copyFile(String sourcePath, String targetPath) throws IOException {
        File target = new File(targetPath);
        // Parent folders are made first, and an existing target is overwritten.
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    public static void copyFolder(String sourcePath, String targetPath) throws IOException {
        File source = new File(sourcePath);
        File[] children = source.listFiles();
        new File(targetPath).mkdirs();
        // listFiles returns null when the source is not a readable folder; the target folder has
        // still been created, and stays empty.
        if (children == null) return;
        for (File child : children) {
            String target = targetPath + File.separator + child.getName();
            if (child.isDirectory()) copyFolder(child.getPath(), target);
            else copyFile(child.getPath(), target);
        }
    }

    /** Copies a raw resource into the app's files folder under fileName and returns its path, or null when it fails. */
    public static String copyRawResourceToFile(int resourceId, String fileName, Context context) {
        File target = new File(context.getFilesDir(), fileName);
        try (InputStream in = context.getResources().openRawResource(resourceId); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return target.getPath();
    }

    public static boolean deleteFile(String path) {
        return path != null && !path.isEmpty() && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // File.delete fails on a folder that is not empty, so children are deleted first. Only the
        // last delete's result is returned; failures on children are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }

    /** "/a/b/dial.zip" gives "dial". */
    public static String getNoSuffixFileNameFromPath(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot, such as ".nomedia", whole. Only the last
        // suffix is removed: "a.tar.gz" gives "a.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String readStringFromFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeStringToFile(String path, String content) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveWallPaper(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // PNG is lossless, so the quality of 100 has no effect. The result is compress's own
            // success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the image's pixels as the watch's raw RGB565 little-endian frame. */
    public static boolean savePngByBin(String pngPath, String binPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(pngPath);
        if (bitmap == null) return false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] bytes = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Keeps the top 5 bits of red in bits 11-15, the top 6 bits of green in bits 5-10 and
            // the top 5 bits of blue in bits 0-4, and drops alpha. Opaque red 0xFFFF0000 gives
            // 0xF800.
            int rgb565 = ((p >> 8) & 0xF800) | ((p >> 5) & 0x07E0) | ((p >> 3) & 0x001F);
            // The low byte is written first, so that red pixel becomes 0x00, 0xF8. The file is
            // width*height*2 bytes with no header.
            bytes[i * 2] = (byte) rgb565;
            bytes[i * 2 + 1] = (byte) (rgb565 >> 8);
        }
        try (OutputStream out = new FileOutputStream(binPath)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Unpacks the zip at zipPath into targetDir; false when it can't be read. */
    public static boolean unpackCopyZip(String targetDir, String zipPath) {
        File root = new File(targetDir);
        root.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                // Entries whose resolved path lies outside targetDir, such as one named "../x",
                // are skipped.
                if (!out.getCanonicalPath().startsWith(root.getCanonicalPath())) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    if (out.getParentFile() != null) out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // copy stops at the end of the current entry and leaves the zip stream
                        // open for the next getNextEntry.
                        copy(zip, os);
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /** Zips the files of sourceDir into targetDir/zipName and returns the zip's path. */
    public static String zip(String sourceDir, String targetDir, String zipName) throws IOException {
        new File(targetDir).mkdirs();
        File zipFile = new File(targetDir, zipName);
        File source = new File(sourceDir);
        // Closing the stream writes the zip's central directory, so the path is returned only
        // after this block ends.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // The empty prefix names entries relative to sourceDir, without sourceDir's own name.
            addToZip(zip, source, "");
        }
        return zipFile.getPath();
    }

    /** Zips a folder beside itself (folder/../zipName.zip) and returns the zip's path. */
    public static String zipFolder(String folderPath, String zipName) throws IOException {
        File folder = new File(folderPath);
        return zip(folderPath, folder.getParent(), withZipSuffix(zipName));
    }

    /** Zips a folder into the Downloads folder, where the user finds it. */
    public static String zipFolderAndShare(String folderPath, String zipName, Context context) throws IOException {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The public Downloads folder can be null, in which case the app-specific external
        // Downloads folder is used.
        if (downloads == null) downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return zip(folderPath, downloads.getPath(), withZipSuffix(zipName));
    }

    private static String withZipSuffix(String name) {
        // "logs" becomes "logs.zip"; a name that already ends in .zip is kept as it is.
        return name.endsWith(".zip") ? name : name + ".zip";
    }

    private static void addToZip(ZipOutputStream zip, File file, String prefix) throws IOException {
        File[] children = file.listFiles();
        // A path that is not a folder, or a folder that cannot be read, adds nothing to the zip.
        if (children == null) return;
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                // A folder adds its name and "/" to the prefix. Only files get entries, so empty
                // folders are not stored.
                addToZip(zip, child, name + "/");
            } else {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(child)) {
                    copy(in, zip);
                }
                zip.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
    }
}
