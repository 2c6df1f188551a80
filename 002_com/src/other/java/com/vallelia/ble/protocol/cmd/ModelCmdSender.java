/*
 * Turns each request model into JSON with a fresh Gson instance, passes that string through
 * cobalt_2.basilisk, and hands the result to umbra.basilisk with a fixed integer code. Java picks
 * the overload from the argument's static type, so each model or wrapper subtype is tied to
 * exactly one code. Many types share a code: every frequent-contact wrapper uses 5044, every
 * schedule-reminder wrapper 5038, the message-notify wrappers 5042 and the quick-module wrappers
 * 5039. For those types only the serialized body tells the requests apart. Nothing is stored
 * between calls, and no call order is enforced here.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.BPcalControlOperate;
import com.vallelia.ble.protocol.model.FrequentContactsV3CmdParaWrapper;
import com.vallelia.ble.protocol.model.MenstruationConfig;
import com.vallelia.ble.protocol.model.MessageNotifyStateCmdParaWrapper;
import com.vallelia.ble.protocol.model.MiniProgram;
import com.vallelia.ble.protocol.model.MusicOperate;
import com.vallelia.ble.protocol.model.ScheduleReminderV3CmdParaWrapper;
import com.vallelia.ble.protocol.model.SmallQuickModuleCmdParaWrapper;
import com.vallelia.ble.protocol.model.SmartCompetitorInfo;
import com.vallelia.ble.protocol.model.Sport100TypeSort;
import com.vallelia.ble.protocol.model.SportRecordShowConfig;
import com.vallelia.ble.protocol.model.SportSubItemParaSort;

class ModelCmdSender {
    static void send(FrequentContactsV3CmdParaWrapper.Query query) {
        // By default Gson leaves out null fields, so unset optional fields are absent from the
        // payload. A null argument becomes the JSON text null rather than throwing.
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(query)), 5044);
    }

    static void send(ScheduleReminderV3CmdParaWrapper.Query query) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(query)), 5038);
    }

    /**
     * Add, Modify, Delete and Query for schedule reminders all go out under 5038. Changing the
     * code in one overload without the others would split requests that currently share a code.
     */
    static void send(ScheduleReminderV3CmdParaWrapper.Add add) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(add)), 5038);
    }

    static void send(ScheduleReminderV3CmdParaWrapper.Modify modify) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(modify)), 5038);
    }

    static void send(ScheduleReminderV3CmdParaWrapper.Delete delete) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(delete)), 5038);
    }

    static void send(FrequentContactsV3CmdParaWrapper.Set set) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(set)), 5044);
    }

    static void send(FrequentContactsV3CmdParaWrapper.Add add) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(add)), 5044);
    }

    static void send(FrequentContactsV3CmdParaWrapper.Modify modify) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(modify)), 5044);
    }

    static void send(FrequentContactsV3CmdParaWrapper.Delete delete) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(delete)), 5044);
    }

    /**
     * This is the only sender in this class without a payload: umbra.ember receives the code 5048
     * alone.
     */
    public static void send() {
        umbra.ember(5048);
    }

    /**
     * This does exactly what send(Sport100TypeSort) does with code 5037, and
     * sendSportSubItemParaSort matches send(SportSubItemParaSort) with 5040. Any code change must
     * be made in both places.
     */
    public static void sendSport100TypeSort(Sport100TypeSort sort) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(sort)), 5037);
    }

    public static void sendSportSubItemParaSort(SportSubItemParaSort sort) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(sort)), 5040);
    }

    /**
     * Emergency-contact query and set requests also use 5044, like the other frequent-contact
     * wrappers, so the serialized wrapper is the only difference between them.
     */
    static void send(FrequentContactsV3CmdParaWrapper.QueryEmergencyContact queryEmergencyContact) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(queryEmergencyContact)), 5044);
    }

    static void send(FrequentContactsV3CmdParaWrapper.SetEmergencyContact setEmergencyContact) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(setEmergencyContact)), 5044);
    }

    /**
     * Query, Modify and Add for message-notify state all share code 5042.
     */
    static void send(MessageNotifyStateCmdParaWrapper.Query query) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(query)), 5042);
    }

    static void send(MessageNotifyStateCmdParaWrapper.Modify modify) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(modify)), 5042);
    }

    static void send(MessageNotifyStateCmdParaWrapper.Add add) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(add)), 5042);
    }

    /**
     * This duplicates sendSport100TypeSort; keep the two codes in step.
     */
    public static void send(Sport100TypeSort sport100TypeSort) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(sport100TypeSort)), 5037);
    }

    public static void send(SportSubItemParaSort sportSubItemParaSort) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(sportSubItemParaSort)), 5040);
    }

    public static void send(SportRecordShowConfig sportRecordShowConfig) {
        // SportRecordShowConfig is the only model in this class whose code, 5523, lies outside the
        // 5037–5091 range the other codes here use.
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(sportRecordShowConfig)), 5523);
    }

    public static void send(SmartCompetitorInfo smartCompetitorInfo) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(smartCompetitorInfo)), 5080);
    }

    public static void send(MusicOperate musicOperate) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(musicOperate)), 5049);
    }

    /**
     * The quick-module Query and Set wrappers share code 5039.
     */
    public static void send(SmallQuickModuleCmdParaWrapper.Query query) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(query)), 5039);
    }

    public static void send(SmallQuickModuleCmdParaWrapper.Set setCmd) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(setCmd)), 5039);
    }

    public static void send(MiniProgram miniProgramMessaging) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(miniProgramMessaging)), 5078);
    }

    /**
     * 血压校准控制
     */
    public static void send(BPcalControlOperate para) {
        // The whole BPcalControlOperate object is serialized, so every field Gson can see becomes
        // part of the 5072 payload.
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(para)), 5072);
    }

    /**
     * MenstruationConfig goes out under 5091, separate from the Menstrual and MenstrualRemind
     * models that HealthCmdSender sends with codes 159 and 160.
     */
    public static void send(MenstruationConfig config) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(config)), 5091);
    }
}
