/*
 * Sends the app's side of a data-exchange session, its replies to device-initiated exchange
 * events, and camera-preview messages. Every method with a model argument serializes it to JSON
 * with a new Gson, passes the string through cobalt_2.basilisk and sends it with umbra.basilisk
 * under a fixed code, while sendCommand5022 and sendCommand5023 call umbra.ember with only a code.
 * The codes group by role: app-driven start, ing, stop, pause and resume use the even numbers 600
 * to 608, replies to device notices use 611 to 615, device-side messages use 618 to 629, camera
 * preview uses 567 to 569, and the V3 ing message uses 5021. Nothing is stored between calls and
 * every result is discarded, so this class enforces no order of calls.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.CameraPreviewResultParam;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngAppReplyPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.V3AppExchangeDataIngPara;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

class ExchangeDataCmd {
    /**
     * The V3 ing payload uses code 5021, next to the ember-only 5022 and 5023, instead of the 602
     * used by sendAppExchangeIng.
     */
    public static void sendV3AppExchangeIng(V3AppExchangeDataIngPara v3AppExchangeDataIngPara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(v3AppExchangeDataIngPara) : GsonInstrumentation.toJson(gson, v3AppExchangeDataIngPara)), 5021);
    }

    /**
     * No payload is built here; umbra.ember receives only the code.
     */
    public static void sendCommand5022() {
        umbra.ember(5022);
    }

    public static void sendCommand5023() {
        umbra.ember(5023);
    }

    /**
     * The three camera methods take the same CameraPreviewResultParam type and differ only in
     * code: 567 here, 569 for stop and 568 for result. Calling the wrong one therefore sends the
     * same JSON under another code.
     */
    public static void sendCameraPreviewRequest(CameraPreviewResultParam cameraPreviewResultParam) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(cameraPreviewResultParam) : GsonInstrumentation.toJson(gson, cameraPreviewResultParam)), 567);
    }

    public static void sendCameraPreviewStop(CameraPreviewResultParam cameraPreviewResultParam) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(cameraPreviewResultParam) : GsonInstrumentation.toJson(gson, cameraPreviewResultParam)), 569);
    }

    public static void sendCameraPreviewResult(CameraPreviewResultParam cameraPreviewResultParam) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(cameraPreviewResultParam) : GsonInstrumentation.toJson(gson, cameraPreviewResultParam)), 568);
    }

    /**
     * Start is 600, and the app-driven codes step by two: ing 602, stop 604, pause 606 and resume
     * 608. The methods below are not declared in code order.
     */
    public static void sendAppExchangeStart(AppExchangeDataStartPara appExchangeDataStartPara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(appExchangeDataStartPara) : GsonInstrumentation.toJson(gson, appExchangeDataStartPara)), 600);
    }

    public static void sendAppExchangeIng(AppExchangeDataIngPara appExchangeDataIngPara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(appExchangeDataIngPara) : GsonInstrumentation.toJson(gson, appExchangeDataIngPara)), 602);
    }

    public static void sendAppExchangePause(AppExchangeDataPausePara appExchangeDataPausePara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(appExchangeDataPausePara) : GsonInstrumentation.toJson(gson, appExchangeDataPausePara)), 606);
    }

    public static void sendAppExchangeResume(AppExchangeDataResumePara appExchangeDataResumePara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(appExchangeDataResumePara) : GsonInstrumentation.toJson(gson, appExchangeDataResumePara)), 608);
    }

    public static void sendAppExchangeStop(AppExchangeDataStopPara appExchangeDataStopPara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(appExchangeDataStopPara) : GsonInstrumentation.toJson(gson, appExchangeDataStopPara)), 604);
    }

    /**
     * Replies to device-started exchange events use the odd codes 621 to 629: start 621, ing 623,
     * stop 625, pause 627 and resume 629.
     */
    public static void sendDeviceExchangeDataIngReply(DeviceExchangeDataIngAppReplyPara deviceExchangeDataIngAppReplyPara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceExchangeDataIngAppReplyPara) : GsonInstrumentation.toJson(gson, deviceExchangeDataIngAppReplyPara)), 623);
    }

    /**
     * Code 625 answers a device stop and is distinct from 615 in sendDeviceNoticeStopReply and
     * from 618 in sendDeviceExchangeDataStop.
     */
    public static void sendDeviceExchangeDataStopReply(DeviceExchangeDataStopAppReplyData deviceExchangeDataStopAppReplyData) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceExchangeDataStopAppReplyData) : GsonInstrumentation.toJson(gson, deviceExchangeDataStopAppReplyData)), 625);
    }

    public static void sendDeviceExchangeDataStartReply(DeviceExchangeDataStartAppReplyData deviceExchangeDataStartAppReplyData) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceExchangeDataStartAppReplyData) : GsonInstrumentation.toJson(gson, deviceExchangeDataStartAppReplyData)), 621);
    }

    /**
     * Unlike the neighbouring methods, this sends a stop message rather than a reply, under code
     * 618, which lies below the 621 to 629 reply range.
     */
    public static void sendDeviceExchangeDataStop(DeviceExchangeDataStopPara deviceExchangeDataStopPara) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceExchangeDataStopPara) : GsonInstrumentation.toJson(gson, deviceExchangeDataStopPara)), 618);
    }

    public static void sendDeviceExchangeDataPauseReply(DeviceExchangeDataPauseAppReplyData deviceExchangeDataPauseAppReplyData) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceExchangeDataPauseAppReplyData) : GsonInstrumentation.toJson(gson, deviceExchangeDataPauseAppReplyData)), 627);
    }

    public static void sendDeviceExchangeDataResumeReply(DeviceExchangeDataResumeAppReplyData deviceExchangeDataResumeAppReplyData) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceExchangeDataResumeAppReplyData) : GsonInstrumentation.toJson(gson, deviceExchangeDataResumeAppReplyData)), 629);
    }

    /**
     * Replies to device notices about the app's exchange use 611 for pause, 613 for resume and 615
     * for stop, and they are declared here in reverse code order.
     */
    public static void sendDeviceNoticeStopReply(DeviceNoticeAppExchangeDataStopAppReplyData deviceNoticeAppExchangeDataStopAppReplyData) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceNoticeAppExchangeDataStopAppReplyData) : GsonInstrumentation.toJson(gson, deviceNoticeAppExchangeDataStopAppReplyData)), 615);
    }

    public static void sendDeviceNoticeResumeReply(DeviceNoticeAppExchangeDataResumeAppReplyData deviceNoticeAppExchangeDataResumeAppReplyData) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceNoticeAppExchangeDataResumeAppReplyData) : GsonInstrumentation.toJson(gson, deviceNoticeAppExchangeDataResumeAppReplyData)), 613);
    }

    public static void sendDeviceNoticePauseReply(DeviceNoticeAppExchangeDataPauseAppReplyData deviceNoticeAppExchangeDataPauseAppReplyData) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(deviceNoticeAppExchangeDataPauseAppReplyData) : GsonInstrumentation.toJson(gson, deviceNoticeAppExchangeDataPauseAppReplyData)), 611);
    }
}
