// Stand-in for the SMA library's logger (the vendor SDK is not served).
package com.bestmafen.easeblelib.util;

import android.util.Log;

public class L {
    public static void e(String msg) {
        Log.e("SmaBle", msg);
    }
}
