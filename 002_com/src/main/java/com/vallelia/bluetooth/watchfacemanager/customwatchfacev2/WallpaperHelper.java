/*
 * Prepares wallpaper and preview images for a custom watch face and converts colour strings. When
 * the watch supports BMP, an image is converted to a 16-bit BMP through BLEManager.png2Bmp;
 * otherwise the source file is copied unchanged. Other helpers read image dimensions without
 * loading pixels and save a Bitmap as PNG, optionally re-encoding it first. The methods share no
 * state beyond the constants and can be called in any order.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.vallelia.ble.BLEManager;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.reactlibrary.helpers.filehelper.FileHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WallpaperHelper {
    public static final String TEMP_BG_BMP = "bg.bmp";
    public static final int BMP_FORMAT_16 = 5;
    public static final int IMAGE_SIZE  = 25;

    public static String colorTo16(String colorValue){
        // Any value above FFFFFF, or longer than six digits, is taken to already carry an alpha
        // byte. "#FF0000" parses to 0xFF0000, so "#" becomes "0xFF" and the result is "0xFFFF0000".
        // "#80FF0000" gives "0x80FF0000" and "#00FF0000" gives "0x00FF0000". Input that is not hex
        // makes parseLong throw NumberFormatException, and this method does not catch it.
        boolean hasAlpfha = Long.parseLong(colorValue.replace("#", ""), 16) > Long.parseLong("FFFFFF", 16)
                || colorValue.replace("#", "").length() > 6;
        colorValue = colorValue.replace("#", hasAlpfha ? "0x" : "0xFF");
        return colorValue;
    }

    public static boolean convertImage2Bmp(String wallPaperSource, String watchWallpaperBGImagePath) {
        try {
            if(new File(wallPaperSource).exists()){
                File bmpFile = new File(watchWallpaperBGImagePath);
                // Parent directories are created only when the target file is missing. Any
                // exception here, or from the conversion, is caught below and reported as false.
                if (!bmpFile.exists()) {
                    bmpFile.getParentFile().mkdirs();
                }

                // Only a return code of 0 counts as success; every other code gives false.
                int result = BLEManager.png2Bmp(wallPaperSource, watchWallpaperBGImagePath, BMP_FORMAT_16);
                return result == 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when the source file is missing or an exception is thrown. The BMP branch
     * leaves the existence check to convertImage2Bmp.
     */
    public static boolean replaceCwrBgImageWithTemp(String sourcePath, String targetPath,boolean canSupportBmpFormat) {
        try{
            if(canSupportBmpFormat){
                return convertImage2Bmp(sourcePath, targetPath);
            } else if (new File(sourcePath).exists()) {
                FileHelper.copyFile(sourcePath, targetPath);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static Pair<Integer, Integer> getImageSize(String path){
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decoding only fills outWidth and outHeight and
            // allocates no pixels. If the file cannot be decoded, Android leaves these at -1
            // rather than throwing, so the caller can get a pair of -1 values instead of null.
            options.inJustDecodeBounds = true;
            BitmapFactoryInstrumentation.decodeFile(path, options);
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            int w = options.outWidth;
            int h = options.outHeight;
            return new Pair(w, h);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void savePngBitmap(Bitmap image, File saveImageFile, boolean isCompress) {
        // Any existing file is deleted first so that the PNG replaces it rather than mixing with
        // old content.
        if (saveImageFile.exists()) {
            saveImageFile.delete();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(saveImageFile);
            if (isCompress) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bytes = stream.toByteArray();
                // Re-encoding is attempted only when the first encoding is larger than 50 bytes.
                // The loop runs while the buffer exceeds IMAGE_SIZE kilobytes, using integer
                // division, so it continues until the length drops below 26 * 1024 = 26624 bytes
                // or the quality would fall below 0.
                // Each pass lowers the quality by 10.
                if (bytes.length > 50) {
                    int quality = 100;
                    while (stream.toByteArray().length / 1024 > IMAGE_SIZE && quality >= 0) {
                        stream.reset();
                        image.compress(Bitmap.CompressFormat.PNG, quality, stream);
                        quality -= 10;
                    }
                }
                // The in-memory bytes are decoded back into a new Bitmap, and that Bitmap is what
                // gets written to the file.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(inputStream, null, null);
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)){
                    fos.flush();
                    fos.close();
                }
            } else {
                if (image.compress(Bitmap.CompressFormat.PNG, 100, fos)){
                    fos.flush();
                    fos.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed here whether or not compress succeeded and whether
            // or not an exception was thrown.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Follows the same rules as replaceCwrBgImageWithTemp: BMP conversion when supported,
     * otherwise a plain copy, and false when the source is missing or anything throws.
     */
    public static boolean replaceCwrPreviewImageWithTemp(String sourcePath, String targetPath, boolean canSupportBmpFormat) {
        try{
            if(canSupportBmpFormat){
               return convertImage2Bmp(sourcePath, targetPath);
            } else if (new File(sourcePath).exists()) {
                FileHelper.copyFile(sourcePath, targetPath);
               return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static int[] convertHexToRgb(String colorString) {
        int[] rgbResult = null;
        // Accepts only seven-character strings such as "#1A2B3C", giving [26, 43, 60]. The first
        // character is skipped without being checked. Null or any other length returns null, and
        // non-hex digits throw NumberFormatException.
        if (colorString != null && colorString.length() == 7) {
            int r = Integer.valueOf(colorString.substring(1, 3), 16);
            int g = Integer.valueOf(colorString.substring(3, 5), 16);
            int b = Integer.valueOf(colorString.substring(5, 7), 16);
            rgbResult = new int[]{r, g, b};
        }
        return rgbResult;
    }
}
