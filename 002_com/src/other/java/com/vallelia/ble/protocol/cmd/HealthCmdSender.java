/*
 * Sends health-setting models as JSON through cobalt_2.basilisk and umbra.basilisk, using codes
 * 159 to 164, one per model type. Three requests carry no model and go through umbra.acorn
 * instead.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.Menstrual;
import com.vallelia.ble.protocol.model.MenstrualRemind;
import com.vallelia.ble.protocol.model.PressureParam;
import com.vallelia.ble.protocol.model.SPO2Param;
import com.vallelia.ble.protocol.model.SportModeSort;

class HealthCmdSender {

    static void send(Menstrual menstrual) {
        // Every health model is serialized whole, so any field Gson can see is sent.
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(menstrual)), 159);
    }

    static void send(MenstrualRemind remind) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(remind)), 160);
    }

    static void send(CalorieAndDistanceGoal goal) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(goal)), 161);
    }

    static void send(SPO2Param para) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(para)), 162);
    }

    static void send(PressureParam para) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(para)), 163);
    }

    static void send(SportModeSort sort) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(sort)), 164);
    }

    public static void send() {
        // All three acorn requests pass 9216 first and 0 for the last two arguments. They differ
        // only in the second argument: 405 here, 1 in sendFirstMode and 2 in sendSecondMode.
        umbra.acorn(9216, 405, 0, 0);
    }

    public static void sendFirstMode() {
        umbra.acorn(9216, 1, 0, 0);
    }

    public static void sendSecondMode() {
        umbra.acorn(9216, 2, 0, 0);
    }
}
