/*
 * Holds shared constants: the global log tag, database file name, default config asset path, three
 * release-mode strings and five notification codes.
 */
package com.telvanex.xpushapi.core;

public class AppDefine {
    static public final String GLOBAL_LOG_TAG = "XPUSH-API";
    static public final String DATABASE_NAME = "db.db";
    static public final String DEFAULT_CONFIG = "config/config.json";
    public static final String RELEASE_MODE_DEV="DEV";
    public static final String RELEASE_MODE_STAGING="STAGING";
    /**
     * The commercial mode's value is "RELEASE", not "COMMERCIAL".
     */
    public static final String RELEASE_MODE_COMMERCIAL="RELEASE";
    static public final int NOTI_ALARM_PUSH = 9901;
    static public final int NOTI_SOCKET_DATA = 9902;
    static public final int NOTI_UI_CHANGE = 9903;
    static public final int NOTI_BUTTON_CLICK = 9904;
    static public final int NOTI_SHOW_CURTAIN_VIEW = 9905;
}
