/*
 * Starts logcat so that this process's log output goes to logcat.txt in a folder named after the
 * package, issuing a clear command on the same file first; a launch failure is only printed.
 */
package com.reactlibrary;

import android.app.Application;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class LogcatCapture {

  public static void initializeLogcatCapture(Application application) {
    File saveLogcatFileTo;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Reads Shared.context, not the passed application, so Shared.context must be set before
      // this runs.
      saveLogcatFileTo = Shared.context.getExternalCacheDir();
    } else {
      saveLogcatFileTo = Environment.getExternalStorageDirectory();
    }

    File directory = new File(saveLogcatFileTo + "/" + application.getPackageName());
    directory.mkdirs();
    String logcatFileName = saveLogcatFileTo + "/" + application.getPackageName() + "/logcat.txt";
    String captureCommand = "logcat --pid " + android.os.Process.myPid() + " -f" + logcatFileName;
    String clearCacheCommand = "logcat -c -f" + logcatFileName;

    try {
      Runtime.getRuntime().exec(clearCacheCommand);
      Runtime.getRuntime().exec(captureCommand);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
