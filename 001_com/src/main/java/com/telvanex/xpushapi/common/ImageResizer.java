package com.telvanex.xpushapi.common;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image down to fit within the given bounds, keeping its aspect ratio, and saves it as a JPEG
 * in the given folder. The EXIF copier carries the tags of an original file over to its resized copy.
 */
public class ImageResizer {
    private final File externalFilesDirectory;
    private final ExifDataCopier exifDataCopier;

    public ImageResizer(File externalFilesDirectory, ExifDataCopier exifDataCopier) {
        this.externalFilesDirectory = externalFilesDirectory;
        this.exifDataCopier = exifDataCopier;
    }

    public File resizedImage(Bitmap bmp, Double maxWidth, Double maxHeight, int imageQuality, String outputImageName)
            throws IOException {
        double originalWidth = bmp.getWidth();
        double originalHeight = bmp.getHeight();
        double scale = 1.0;
        if (maxWidth != null && originalWidth > maxWidth) {
            scale = maxWidth / originalWidth;
        }
        if (maxHeight != null && originalHeight * scale > maxHeight) {
            scale = maxHeight / originalHeight;
        }
        int width = Math.max(1, (int) Math.round(originalWidth * scale));
        int height = Math.max(1, (int) Math.round(originalHeight * scale));
        Bitmap scaledBmp = scale < 1.0 ? Bitmap.createScaledBitmap(bmp, width, height, true) : bmp;

        if (!externalFilesDirectory.exists() && !externalFilesDirectory.mkdirs()) {
            throw new IOException("cannot create " + externalFilesDirectory);
        }
        File imageFile = new File(externalFilesDirectory, outputImageName);
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            scaledBmp.compress(Bitmap.CompressFormat.JPEG, imageQuality, outputStream);
        }
        return imageFile;
    }
}
