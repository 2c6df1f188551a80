/*
 * Chooses throttling intervals from total device memory, so devices with less RAM get wider gaps
 * between progress events and data sends. canSendTheEvent applies a progress interval to decide
 * whether a new progress value is emitted.
 */
package com.reactlibrary.helpers;

import android.app.ActivityManager;
import android.content.Context;

public class ProgressIntervalAdjust {
  public static int getProgressIntervalByDevice(Context appContext) {
    long memGB = getDeviceMemory(appContext);

    if (memGB < 2) {
      return 30;
    } else if (memGB < 4) {
      return 15;
    } else if (memGB < 6) {
      return 10;
    } else {
      return 5;
    }
  }

  public static int getActivityDataSendIntervalByDevice(Context appContext) {
    long memGB = getDeviceMemory(appContext);

    if (memGB < 2) {
      return 5;
    } else if (memGB < 4) {
      return 4;
    } else if (memGB < 6) {
      return 3;
    } else {
      return 1;
    }
  }

  private static long getDeviceMemory(Context appContext) {
    ActivityManager activityMgr = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityMgr == null) return 0;
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityMgr.getMemoryInfo(memoryInfo);
    long memBYTES = memoryInfo.totalMem;
    double GB = 1024 * 1024 * 1024;

    // Total bytes divided by 1 GiB is rounded up, so 3.7 GiB counts as 4 and falls in the under-6
    // tier (progress 10, send 3). A missing ActivityManager yields 0, the smallest tier.
    return (int) Math.ceil(memBYTES / GB);
  }

  public static boolean canSendTheEvent(int lastEventSentWithValue, int currentEventStatus, int progressInterval) {
    // An event goes out when the value dropped, reached 100, or moved by more than the interval.
    // With interval 10 and a last value of 20, 30 is held but 31 is sent.
    return lastEventSentWithValue > currentEventStatus ||
      currentEventStatus == 100 ||
      currentEventStatus - lastEventSentWithValue > progressInterval;
  }
}
