/*
 * Copies a fixed set of EXIF tags from one image file to another with ExifInterface. Each listed
 * tag found in the source is written to the destination, which is saved once.
 */
package com.telvanex.xpushapi.common;

import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Copies the EXIF tags of one JPEG file into another (e.g. from an original photo to its resized copy).
 */
public class ExifDataCopier {
    /**
     * Only these tags are copied. Source tags not listed here never reach the destination.
     */
    private static final String[] TAGS = {
            ExifInterface.TAG_APERTURE_VALUE, ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_F_NUMBER,
            ExifInterface.TAG_FLASH, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_PROCESSING_METHOD, ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_WHITE_BALANCE
    };

    public void copyExif(String filePathOri, String filePathDest) {
        try {
            ExifInterface oldExif = new ExifInterface(filePathOri);
            ExifInterface newExif = new ExifInterface(filePathDest);
            for (String tag : TAGS) {
                String value = oldExif.getAttribute(tag);
                // Tags missing from the source are skipped, so the destination keeps its own value
                // for them.
                if (value != null) {
                    newExif.setAttribute(tag, value);
                }
            }
            // This rewrites the destination once, after all the tags are set. An IOException here
            // or while opening either file is only logged, and the caller gets no sign of it.
            newExif.saveAttributes();
        } catch (IOException e) {
            Log.e("ExifDataCopier", "copyExif failed: " + e);
        }
    }
}
