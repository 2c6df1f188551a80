/*
 * Forwards a named event with an optional payload to the shared UTEService core module, and drops
 * it silently while that module is null.
 */
package com.galtavex.bluetooth.eventmanager;

import com.facebook.react.bridge.WritableMap;
import com.galtavex.bluetooth.UTEService;

import javax.annotation.Nullable;

public class UTEEventManager {

  public static void sendUteEvent(String eventName, @Nullable WritableMap data) {
    if (UTEService.getInstance().coreModule != null) {
      UTEService.getInstance().coreModule.sendEvent(eventName, data);
    }
  }
}
