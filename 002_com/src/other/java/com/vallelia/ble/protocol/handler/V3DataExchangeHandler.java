/*
 * Routes device exchange-data packets by numeric data type to handlers that turn the bytes into a
 * JSON string with cobalt_2.drizzle, map it with Gson onto a model class, and pass the model to a
 * static V3AppExchangeDataCallBack method. isSupportedType lets callers check a type first and
 * accepts exactly the three types dispatchData handles.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.vallelia.ble.callback.V3AppExchangeDataCallBack;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.model.V3AppExchangeDataDeviceReplayEndData;
import com.vallelia.ble.protocol.model.V3AppExchangeDataHeartRate;
import com.vallelia.ble.protocol.model.V3AppExchangeDataIngDeviceReplyData;

public class V3DataExchangeHandler {
    /**
     * The body is empty, so events passed here are ignored.
     */
    public static void dispatchEvent(int event,int key, int value) {
    }

    /**
     * The length argument is never read, so the whole array is passed on. Any type other than the
     * three cases goes to default and is dropped without a log.
     */
    public static void dispatchData(int datatype, byte[] value, int length) {
        switch (datatype) {
            //心率
            case 5023:
                handleHeartRateData(value);
                break;
            //正在设备回复
            case 5021:
                handleIngData(value);
                break;
            //结束
            case 5022:
                handleEndActivityData(value);
                break;
            default:
                break;
        }
    }

    private static void handleEndActivityData(byte[] value) {
        String json = cobalt_2.drizzle(value);
        LogTool.p("[EXCHANGE_DATA]", "[V3DataExchangeHandler] handleEndActivityData" + json);//原始数据
        // A new Gson is built for each packet. If the text is not valid JSON, fromJson throws and
        // the callback is never reached.
        V3AppExchangeDataDeviceReplayEndData data = new Gson().fromJson(json, V3AppExchangeDataDeviceReplayEndData.class);
        V3AppExchangeDataCallBack.onReplyExchangeDataEndData(data);
    }




    /**
     * This must list the same types as the cases in dispatchData, or a type accepted here would be
     * dropped there without notice.
     */
    static boolean isSupportedType(int type) {
        switch (type) {

            case 5023: //心率
            case 5021: //v3设备回复
            case 5022: //v3设备回复结束
                return true;
        }
        return false;
    }

    /**
     * Unlike the end handler, this one does not log the raw JSON before parsing.
     */
    private static void handleIngData(byte[] value) {
        String json = cobalt_2.drizzle(value);
        V3AppExchangeDataIngDeviceReplyData data = new Gson().fromJson(json, V3AppExchangeDataIngDeviceReplyData.class);
        V3AppExchangeDataCallBack.onReplyExchangeDateIng(data);
    }

    private static void handleHeartRateData(byte[] value) {
        String json = cobalt_2.drizzle(value);
        V3AppExchangeDataHeartRate data = new Gson().fromJson(json, V3AppExchangeDataHeartRate.class);
        V3AppExchangeDataCallBack.onReplyExchangeHeartRateData(data);
    }
}
