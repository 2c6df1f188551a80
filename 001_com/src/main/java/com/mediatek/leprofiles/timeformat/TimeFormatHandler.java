/*
 * Handler tied to a server, on whose looper the settings-change callbacks arrive.
 */
package com.mediatek.leprofiles.timeformat;

import android.os.Handler;

class TimeFormatHandler extends Handler {
   final TimeFormatGattServer mServer;

   public TimeFormatHandler(TimeFormatGattServer server) {
       mServer = server;
   }

}
