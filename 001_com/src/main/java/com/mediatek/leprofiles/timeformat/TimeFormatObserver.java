/*
 * Reacts to changes of the system 12/24-hour setting by reading it again. When the result differs
 * from the server's cached format, it updates the cache and pushes the new byte to the connected
 * client, but only if notifications are on and the characteristic exists.
 */
package com.mediatek.leprofiles.timeformat;

import android.bluetooth.BluetoothGattCharacteristic;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

class TimeFormatObserver extends ContentObserver {
   final TimeFormatGattServer mServer;
   @Override
   public void onChange(boolean selfChange) {
       Log.d("TimeFormatGattServer", "onChange, " + selfChange);

       int format = TimeFormatGattServer.getSystemTimeFormat(mServer);

       // Comparing with the cache filters out callbacks that leave the decoded value unchanged;
       // for example, a switch from null to "12" decodes to 0 both times and sends nothing.
       if (format != TimeFormatGattServer.getTimeFormat(mServer)) {
           Log.v("TimeFormatGattServer", "onChange(), notify format: " + format);
           TimeFormatGattServer.setTimeFormat(mServer, format);

           if (TimeFormatGattServer.isNotificationsEnabled(mServer)
                   && TimeFormatGattServer.getConnectedDevice(mServer) != null) {
               if (TimeFormatGattServer.getTimeFormatCharacteristic(mServer) != null) {
                   TimeFormatGattServer.getTimeFormatCharacteristic(mServer).setValue(
                   TimeFormatGattServer.getTimeFormat(mServer),
                   BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                   // Sent as a notification rather than an indication, because the last argument
                   // is false.
                   TimeFormatGattServer.getGattServer(mServer).notifyCharacteristicChanged(
                    TimeFormatGattServer.getConnectedDevice(mServer),
                    TimeFormatGattServer.getTimeFormatCharacteristic(mServer), false);
               }
           }
       }
   }

   public TimeFormatObserver(TimeFormatGattServer server, Handler handler) {
       super(handler);
       mServer = server;
   }

}
