/*
 * Forwards a named event with optional parameters to the JS side through the core module, and
 * drops it silently while no core module is set.
 */
package com.vallelia.bluetooth.eventmanager;

import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.IDOService;

import javax.annotation.Nullable;

public class IDOEventManager {
    public static void sendIdoEvent(String eventName, @Nullable WritableMap params) {
        if (IDOService.getInstance().coreModule != null) {
            IDOService.getInstance().coreModule.sendEvent(eventName, params);
        }
    }
}
