/*
 * Holds process-wide mutable state as plain static fields that any class can read or overwrite;
 * LogcatCapture reads context, so it must be assigned first.
 */
package com.reactlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.vallelia.bluetooth.IDOActivityModel;

public class Shared {
  public static Activity activity;
  public static Context context;

  public static IDOActivityModel lastActivity = null;

  public static String packageName = "";

  public static String lastMacAddress = "";
  public static String lastPairedModel = "";

  public static boolean flagSync = false;

  public static AlertDialog enableNotificationListenerAlertDialog;
}
