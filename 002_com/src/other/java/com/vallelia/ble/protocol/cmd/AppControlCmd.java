/*
 * Sends app-control commands through umbra in two forms. The parameterless commands call
 * umbra.acorn with the fixed first argument 9216, a command number and two zeros. The measurement
 * commands instead build a BloodPressureMeasurePara, serialize it to JSON with Gson, pass that
 * string through cobalt_2.drizzle and hand the result to umbra.basilisk with code 127. No state is
 * kept between calls, every method discards umbra's return value, and only two of them write a log
 * line.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.BloodPressureMeasurePara;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

class AppControlCmd {
    // Deprecated commands that no longer send anything.
    @Deprecated
    public static void legacyCommand() {
    }

    /**
     * Both long arguments are ignored, so this overload behaves exactly like the no-argument one.
     */
    @Deprecated
    public static void legacyCommand(long first, long second) {
    }

    @Deprecated
    public static void legacyCommand2() {
    }

    @Deprecated
    public static void legacyCommand3() {
    }

    @Deprecated
    public static void legacyCommand4() {
    }

    /**
     * Commands 500 to 505 share one pattern in which only the second argument of umbra.acorn
     * changes, and 504 is the one exposed as startFindDevice.
     */
    public static void sendCommand500() {
        umbra.acorn(9216, 500, 0, 0);
    }

    public static void sendCommand501() {
        umbra.acorn(9216, 501, 0, 0);
    }

    public static void sendCommand502() {
        umbra.acorn(9216, 502, 0, 0);
    }

    public static void sendCommand503() {
        umbra.acorn(9216, 503, 0, 0);
    }

    /**
     * Code 512 sits outside the 500 to 505 run but uses the same 9216 first argument and zero
     * trailing arguments.
     */
    public static void startBtBroadcast() {
        umbra.acorn(9216, 512, 0, 0);
        // The log line is written after the call whatever umbra.acorn returned, since that result
        // is not inspected.
        LogTool.p("IDO_CMD", "CmdAppControlDeviceWrapper->startBTbroadcast()");
    }

    /**
     * All nine measurement methods send code 127, so only the JSON body tells them apart. Each
     * sets exactly one of hr_flag, flag or spo2_flag to the digit in its name and leaves the other
     * fields at their defaults; heartRateMeasure1, for example, sets hr_flag to 1.
     */
    public static void heartRateMeasure1() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.hr_flag = 1;
        Gson gson = new Gson();
        // Because gson was just created as a Gson, the instanceof test is always true and the JSON
        // always comes from GsonInstrumentation.toJson. Unlike the other JSON commands in this
        // package, the string then goes through cobalt_2.drizzle rather than cobalt_2.basilisk.
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    /**
     * Same body as heartRateMeasure1, but it sets flag rather than hr_flag.
     */
    public static void bloodPressureMeasure1() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.flag = 1;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void spo2Measure1() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.spo2_flag = 1;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void heartRateMeasure2() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.hr_flag = 2;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void bloodPressureMeasure2() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.flag = 2;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void spo2Measure2() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.spo2_flag = 2;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void heartRateMeasure3() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.hr_flag = 3;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void bloodPressureMeasure3() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.flag = 3;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void spo2Measure3() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.spo2_flag = 3;
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.drizzle(!(gson instanceof Gson) ? gson.toJson(bloodPressureMeasurePara) : GsonInstrumentation.toJson(gson, bloodPressureMeasurePara)), 127);
    }

    public static void startFindDevice() {
        // Code 504 fills the gap between sendCommand503 and sendCommand505.
        umbra.acorn(9216, 504, 0, 0);
        LogTool.p("IDO_CMD", "CmdAppControlDeviceWrapper->startFindDevice()");
    }

    public static void sendCommand505() {
        umbra.acorn(9216, 505, 0, 0);
    }
}
