/*
 * Sends settings commands in three forms: umbra.cobalt with the fixed first argument 9472 and a
 * code, umbra.ember with only a code, and umbra.basilisk with JSON produced by Gson and passed
 * through cobalt_2.basilisk. Only sendCommand421 and sendCommand422 return umbra's result; every
 * other method discards it.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.AlarmV3CmdParaWrapper;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

class SettingsCmd {
    /**
     * Code 331 is also used by sendCalorieAndDistanceGoal, but there it goes through
     * umbra.basilisk with a JSON body, so the two methods make different calls.
     */
    public static void sendCommand331() {
        umbra.cobalt(9472, 331);
    }

    public static void sendCommand332() {
        umbra.cobalt(9472, 332);
    }

    public static void sendCommand333() {
        umbra.cobalt(9472, 333);
    }

    public static void sendCommand335() {
        umbra.cobalt(9472, 335);
    }

    public static void sendCommand336() {
        umbra.cobalt(9472, 336);
    }

    public static void sendCommand326() {
        umbra.cobalt(9472, 326);
    }

    public static void sendCommand316() {
        umbra.cobalt(9472, 316);
    }

    public static void sendCommand325() {
        umbra.cobalt(9472, 325);
    }

    /**
     * From here on the commands use umbra.ember, which takes no 9472 argument.
     */
    public static void sendCommand5071() {
        umbra.ember(5071);
    }

    public static void sendCommand353() {
        umbra.ember(353);
    }

    public static void sendCommand352() {
        umbra.ember(352);
    }

    public static void sendCommand342() {
        umbra.ember(342);
    }

    public static void sendCommand340() {
        umbra.ember(340);
    }

    public static void sendCommand323() {
        umbra.ember(323);
    }

    public static void sendCommand338() {
        umbra.ember(338);
    }

    public static void sendCommand337() {
        umbra.ember(337);
    }

    public static void sendCommand339() {
        umbra.ember(339);
    }

    public static void sendCalorieAndDistanceGoal(CalorieAndDistanceGoal calorieAndDistanceGoal) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(calorieAndDistanceGoal) : GsonInstrumentation.toJson(gson, calorieAndDistanceGoal)), 331);
    }

    /**
     * An AlarmGet is sent as JSON under 5018, separate from the ember-only codes 5016 and 5060
     * that follow.
     */
    public static void sendAlarmGet(AlarmV3CmdParaWrapper.AlarmGet alarmGet) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(alarmGet) : GsonInstrumentation.toJson(gson, alarmGet)), 5018);
    }

    public static void sendCommand5016() {
        umbra.ember(5016);
    }

    public static void sendCommand5060() {
        umbra.ember(5060);
    }

    /**
     * This method is package-private, unlike sendCommand422, and both return the int from
     * umbra.cobalt unchanged.
     */
    static int sendCommand421() {
        return umbra.cobalt(9472, 421);
    }

    public static int sendCommand422() {
        return umbra.cobalt(9472, 422);
    }
}
