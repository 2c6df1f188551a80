/*
 * Sends phone-notification data in two styles. Call and message details are passed field by field
 * to umbra.acorn, with each string run through cobalt_2.drizzle. NotificationPara and
 * V3MessageNotice are serialized to JSON and sent through umbra.basilisk with codes 5051 and 5012.
 * The two no-argument methods call umbra.javelin and umbra.lighthouse with no data.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.NotificationPara;
import com.vallelia.ble.protocol.model.UnreadMessageInfo;
import com.vallelia.ble.protocol.model.V3MessageNotice;

class NotifyCmdSender {
    public static void send(IncomingCallInfo incomingCallInfo) {
        // Fields are read directly, so a null IncomingCallInfo throws NullPointerException before
        // anything is sent.
        umbra.acorn(
                cobalt_2.drizzle(incomingCallInfo.name),
                cobalt_2.drizzle(incomingCallInfo.phoneNumber)
        );
    }

    /**
     * This method is deprecated and has an empty body, so calling it sends nothing.
     */
    @Deprecated
    public static void send(UnreadMessageInfo unreadMessageInfo) {
    }

    public static void send(NewMessageInfo newMessageInfo) {
        // The message type is passed as-is; only the three string fields go through drizzle.
        umbra.acorn(
                newMessageInfo.type,
                cobalt_2.drizzle(newMessageInfo.name),
                cobalt_2.drizzle(newMessageInfo.number),
                cobalt_2.drizzle(newMessageInfo.content)
        );
    }

    public static void send(NotificationPara notificationPara) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(notificationPara)), 5051);
    }

    public static void send(V3MessageNotice v3MessageNotice) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(v3MessageNotice)), 5012);
    }

    public static void send() {
        umbra.javelin();
    }

    public static void sendStatus() {
        umbra.lighthouse();
    }
}
