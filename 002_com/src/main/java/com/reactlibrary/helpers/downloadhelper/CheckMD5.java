/*
 * Hashes a file with MD5 in 8 KB chunks and compares the lowercase hex result with an expected
 * hash. It answers false rather than throwing when an input is missing or the read fails.
 */
package com.reactlibrary.helpers.downloadhelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Checks a downloaded file against the MD5 its server published (hex, any case). */
public class CheckMD5 {
    public static boolean fileIsIntact(File file, String md5Hash) {
        if (file == null || md5Hash == null || md5Hash.isEmpty() || !file.exists()) return false;
        String calculated = calculateMD5(file);
        // trim drops whitespace around the expected hash, and equalsIgnoreCase accepts uppercase
        // hex.
        return calculated != null && calculated.equalsIgnoreCase(md5Hash.trim());
    }

    public static String calculateMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) digest.update(buffer, 0, read);
            StringBuilder hex = new StringBuilder();
            // %02x writes two lowercase digits per byte, so the 16-byte digest gives 32
            // characters.
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returning null makes fileIsIntact answer false.
            return null;
        }
    }
}
