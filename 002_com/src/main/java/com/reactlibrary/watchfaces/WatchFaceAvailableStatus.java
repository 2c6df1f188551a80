/*
 * Integer codes for watch-face upload status: negative values are failures (low battery, no space,
 * generic), and positive values mark start, success, downloading and sending.
 */
package com.reactlibrary.watchfaces;

public class WatchFaceAvailableStatus {

    public static final int STATUS_UPLOAD_ERROR_LOW_BATTERY = -3;
    public static final int STATUS_UPLOAD_ERROR_NO_SPACE = -2;
    public static final int STATUS_UPLOAD_GENERIC_ERROR = -1;
    public static final int STATUS_UPLOAD_START = 1;
    public static final int STATUS_UPLOAD_SUCCESS = 2;
    public static final int STATUS_UPLOAD_DOWNLOADING_FILE = 3;
    public static final int STATUS_UPLOAD_SENDING = 4;
}
