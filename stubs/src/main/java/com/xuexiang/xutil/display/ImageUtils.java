// Stand-in for the XUtil library's ImageUtils (not served): the one call the app makes.
package com.xuexiang.xutil.display;

import android.media.ExifInterface;

import java.io.IOException;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** The rotation the photo's EXIF orientation asks for, in degrees; 0 when the file has none. */
    public static int getRotateDegree(String filePath) {
        try {
            switch (new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
