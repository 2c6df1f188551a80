// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.log;

import android.util.Log;


public class LogUtils {
    public static void d(String message) { Log.d("UteSdk", message); }
    public static void i(String message) { Log.i("UteSdk", message); }
    public static void i(String tag, String message) { Log.i(tag, message); }
    public static void e(String tag, String message) { Log.e(tag, message); }
}
