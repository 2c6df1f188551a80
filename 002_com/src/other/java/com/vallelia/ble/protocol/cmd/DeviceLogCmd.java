/*
 * Requests the device log with umbra.ember(5019), which carries no payload, and clears it by
 * sending a JSON-serialized DeviceLogClearPara through cobalt_2.basilisk under code 173; both
 * methods discard the result.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.DeviceLogClearPara;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class DeviceLogCmd {
    public static void requestDeviceLog() {
        umbra.ember(5019);
    }

    public static void clearDeviceLog(DeviceLogClearPara deviceLogClearPara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceLogClearPara) : GsonInstrumentation.toJson(gson, deviceLogClearPara)), 173);
    }
}
