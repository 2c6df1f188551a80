/*
 * Answers GATT requests for the time format service. Reads of the characteristic return the
 * server's cached format, while reads and writes of its client configuration descriptor track
 * whether notifications are enabled. Connection events record the single tracked client and clear
 * the notification flag on disconnect. A prepared descriptor write keeps its enable flag in
 * mPendingNotificationsEnabled until onExecuteWrite applies it or drops it.
 */
package com.mediatek.leprofiles.timeformat;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.mediatek.leprofiles.BleGattUuid;

import java.util.Arrays;
import java.util.UUID;

class TimeFormatServerCallback extends BluetoothGattServerCallback {
   final TimeFormatGattServer mServer;
   /**
    * Enable flag from the latest prepared descriptor write; it is null when nothing is pending and
    * is reset by every execute or cancel.
    */
   private Boolean mPendingNotificationsEnabled;

   public TimeFormatServerCallback(TimeFormatGattServer server) {
       mServer = server;
   }

   @Override
   public void onConnectionStateChange(final BluetoothDevice device, int status,
                                        int newState) {
      Log.v("TimeFormatGattServer", "onConnectionStateChange- device:" + device + " status:"
         + status + " newState:" + newState);

      // Disconnect forgets the device and turns notifications off, so a reconnecting client must
      // enable them again; other states, such as connecting, change nothing.
      if (newState == BluetoothProfile.STATE_DISCONNECTED) {
         TimeFormatGattServer.setConnectedDevice(mServer, null);
         TimeFormatGattServer.setNotificationsEnabled(mServer, false);
      } else if (newState == BluetoothProfile.STATE_CONNECTED) {
         TimeFormatGattServer.setConnectedDevice(mServer, device);
      }
   }

   @Override
   public void onServiceAdded(int status, BluetoothGattService service) {

   }

   @Override
   public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                                            BluetoothGattCharacteristic characteristic) {
      byte[] temp;
      if (characteristic != null) {
         BluetoothGattService service = characteristic.getService();
         UUID serviceUUID = service.getUuid();
         UUID charactUUID = characteristic.getUuid();

         // Requests for any other characteristic get no reply here.
         if (!BleGattUuid.Service.TIME_FORMAT_SERVICE.equals(serviceUUID)
            || !BleGattUuid.Char.TIME_FORMAT.equals(charactUUID)) {
            return;
         }
      }

      // The byte is refreshed from the cache on every read, so the client sees the current format
      // rather than the value set when the service was created.
      characteristic.setValue(TimeFormatGattServer.getCurrentTimeFormat(mServer),
                            BluetoothGattCharacteristic.FORMAT_UINT8, 0);
      Log.d("TimeFormatGattServer", "onCharacteristicReadRequest, Current Time format: "
            + TimeFormatGattServer.getCurrentTimeFormat(mServer));
      temp = characteristic.getValue();
      if (TimeFormatGattServer.getGattServer(mServer) != null) {
         // The value is one byte: offset 0 returns it, offset 1 returns an empty array, and offset
         // 2 or more gets GATT_INVALID_OFFSET.
         if (offset < 0 || offset > temp.length) {
            TimeFormatGattServer.getGattServer(mServer).sendResponse(device, requestId,
                                             BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
            return;
         }
         TimeFormatGattServer.getGattServer(mServer).sendResponse(device, requestId,
                                          BluetoothGatt.GATT_SUCCESS, offset,
                                          Arrays.copyOfRange(temp, offset, temp.length));
      }
   }

   @Override
   public void onDescriptorReadRequest(BluetoothDevice device, int requestId,
           int offset, BluetoothGattDescriptor descriptor) {
      byte[] temp;
      BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
      UUID descUUID = descriptor.getUuid();
      UUID charactUUID = characteristic.getUuid();
      BluetoothGattService service = characteristic.getService();
      UUID serviceUUID = service.getUuid();

      if (TimeFormatGattServer.getGattServer(mServer) != null) {
          if (BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG.equals(descUUID)
                  && BleGattUuid.Char.TIME_FORMAT.equals(charactUUID)
                   && BleGattUuid.Service.TIME_FORMAT_SERVICE.equals(serviceUUID)) {
              // The reply is rebuilt from the server's flag rather than from the stored descriptor
              // bytes, and the offset is echoed back without being applied to the two-byte value.
              boolean result = TimeFormatGattServer.isNotificationsEnabled(mServer);
              temp = result ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                      : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
              Log.d("TimeFormatGattServer", "onDescriptorReadRequest, result = " + result);
              TimeFormatGattServer.getGattServer(mServer).sendResponse(device, requestId,
                      BluetoothGatt.GATT_SUCCESS, offset, temp);
          } else {
              Log.e("TimeFormatGattServer", "onDescriptorReadRequest(), UUID not matched: "
                  + "service: " + serviceUUID + ", characteristic: " + charactUUID
                  + ", descriptor: " + descUUID);
          }
      } else {
          Log.e("TimeFormatGattServer", "onDescriptorReadRequest(), UUID error: service: "
              + serviceUUID + ", charactor: " + charactUUID
              + ", desc: " + descUUID);
      }
   }

   @Override
   public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
          BluetoothGattCharacteristic characteristic,
          boolean preparedWrite, boolean responseNeeded,
          int offset, byte[] value) {

      //NA
   }

   @Override
   public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
      // When execute is false, the client has cancelled its queued writes, so the pending flag is
      // dropped without taking effect.
      if (execute && mPendingNotificationsEnabled != null) {
         TimeFormatGattServer.setNotificationsEnabled(mServer, mPendingNotificationsEnabled);
      }
      mPendingNotificationsEnabled = null;
      if (TimeFormatGattServer.getGattServer(mServer) != null) {
         // Answered with success at offset 0 whenever a server is set, whether or not a write was
         // pending.
         TimeFormatGattServer.getGattServer(mServer).sendResponse(device, requestId,
                 BluetoothGatt.GATT_SUCCESS, 0, null);
      }
   }

   @Override
   public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
           BluetoothGattDescriptor descriptor, boolean preparedWrite,
           boolean responseNeeded, int offset, byte[] value) {
      byte modifiedValue[] = null;
      // The descriptor's current stored bytes serve as the base into which the incoming bytes are
      // merged.
      modifiedValue = descriptor.getValue();
      byte[] temp;
      BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
      UUID descUUID = descriptor.getUuid();
      UUID charactUUID = characteristic.getUuid();
      BluetoothGattService service = characteristic.getService();
      UUID serviceUUID = service.getUuid();

      if (BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG.equals(descUUID)
               && BleGattUuid.Char.TIME_FORMAT.equals(charactUUID)
               && BleGattUuid.Service.TIME_FORMAT_SERVICE.equals(serviceUUID)) {
          int len = modifiedValue.length;
          // Missing or empty data and offsets past the stored length are refused, and offset
          // errors are reported first: offset 3 with an empty value against two stored bytes
          // reports GATT_INVALID_OFFSET.
          if (offset < 0 || offset > len || value == null || value.length == 0) {
              Log.e("TimeFormatGattServer", "onDescriptorWriteRequest, invalid offset: "
                   + offset + " or value");
              if (responseNeeded && TimeFormatGattServer.getGattServer(mServer) != null) {
                  int status = (offset < 0 || offset > len)
                          ? BluetoothGatt.GATT_INVALID_OFFSET
                          : BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH;
                  TimeFormatGattServer.getGattServer(mServer).sendResponse(device, requestId,
                       status, offset, null);
              }
              return;
          }
          // Both branches keep the old bytes before offset and then place value. For stored
          // {0x00,0x00}, offset 1 and value {0x01}, len 2 >= 2 and temp becomes {0x00,0x01}. With
          // value {0x01,0x00}, len 2 < 3, so all old bytes are copied and the new ones overwrite
          // from index 1, giving {0x00,0x01,0x00}.
          if (len >= (value.length + offset)) {
              temp = new byte[value.length + offset];
              System.arraycopy(modifiedValue, 0, temp, 0, offset);
              System.arraycopy(value, 0, temp, offset, value.length);
          } else {
              temp = new byte[value.length + offset];
              System.arraycopy(modifiedValue, 0, temp, 0, modifiedValue.length);
              System.arraycopy(value, 0, temp, offset, value.length);
          }

          // Prepared writes are not stored; their enable flag is applied only when executed.
          if (preparedWrite) {
              Log.v("TimeFormatGattServer",
                      "onCharacteristicWriteRequest - preparedWrite write\n");
          } else {
              Log.v("TimeFormatGattServer",
                      "onDescriptorWriteRequest - a normal write\n");
              descriptor.setValue(temp);
          }

          // Only the first incoming byte decides the flag, whatever the offset, and only its bit 0
          // counts: {0x01,0x00} and {0x03,0x00} enable, while {0x00,0x00} and the indication value
          // {0x02,0x00} disable.
          byte propValue = value[0];
          boolean enabled = (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0] & propValue)
                   == BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0];
          // A prepared write waits for onExecuteWrite, while a normal write changes the server
          // flag at once.
          if (preparedWrite) {
              mPendingNotificationsEnabled = enabled;
          } else {
              TimeFormatGattServer.setNotificationsEnabled(mServer, enabled);
          }
          Log.d("TimeFormatGattServer", "onDescriptorWriteRequest, enabled: "
               + TimeFormatGattServer.isNotificationsEnabled(mServer));

          // The reply echoes the incoming bytes, not the merged array.
          if (responseNeeded && TimeFormatGattServer.getGattServer(mServer) != null) {
              TimeFormatGattServer.getGattServer(mServer).sendResponse(device, requestId,
                   BluetoothGatt.GATT_SUCCESS, offset, value);
         }
      }
   }

}
