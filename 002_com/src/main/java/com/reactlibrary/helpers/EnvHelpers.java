/*
 * Reports a development build when the package name of the Application passed to setApplication
 * contains one of three substrings.
 */
package com.reactlibrary.helpers;

import android.app.Application;

public class EnvHelpers {
  private static Application application;

  public static boolean checkDevMode() {
    // Until setApplication runs, this always reports false.
    if (application == null) return false;

    if (
      application.getPackageName().contains("debug") ||
      application.getPackageName().contains("qa") ||
      application.getPackageName().contains("basic")
    ) return true;

    return false;
  }

  public static void setApplication(Application app) {
    application = app;
  }
}
