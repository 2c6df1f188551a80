/*
 * Converts contact lists from React Native into device contact and SOS records, pushes them over a
 * UteBleConnection, and settles the caller's Promise with the outcome. Address book sync finishes
 * asynchronously through a listener callback, while the SOS sync reports success synchronously
 * from its returned result.
 */
package com.galtavex.bluetooth.phonemanager;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.ContactsSyncListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class UTEPhoneManager {
  private static final String TAG = UTEPhoneManager.class.getSimpleName();

  public UTEPhoneManager() {

  }
  /**
   * Builds one ContactsInfo per array entry, in order, then hands the whole list to a single sync
   * call. The promise stays pending until the listener reports a final state.
   */
  public static void setAddressBook(UteBleConnection connection, ReadableArray contactListMaps, Promise promise){
    List<ContactsInfo> contactsList = new ArrayList<>();
    for (int i = 0; i < contactListMaps.size(); i++){
      ReadableMap contactMap = contactListMaps.getMap(i);
      String name = contactMap.getString("name");
      // Strips every non-digit, so "+1 (555) 010-2000" becomes "15550102000". A missing
      // phoneNumber throws NullPointerException before any sync starts.
      String number = Objects.requireNonNull(contactMap.getString("phoneNumber")).replaceAll("\\D", "");
      ContactsInfo contact = new ContactsInfo();
      contact.setName(name);
      contact.setPhone(number);
      contactsList.add(contact);
    }

    connection.syncContactsInfoToDevice(contactsList, new ContactsSyncListener() {
      @Override
      public void onContactsSyncState(int state) {
        Log.d(TAG, "onContactsSyncState state: "+ state);
        // Only these two states settle the promise; any other state value is only logged.
        switch (state){
          case 2: // sync succeeded
            promise.resolve(null);
            break;
          case 3: // sync failed
            promise.reject("-1", "Failed to uplaod addresses");
            break;
        }
      }

      @Override
      public void onContactsSyncProgress(int progress) {
        Log.d(TAG, "onContactsSyncProgress progress: "+ progress);
      }
    });
  }

  /**
   * Sends only the first array entry as the SOS contact; any later entries are not read.
   */
  public static void setSOSContacts(UteBleConnection connection, ReadableArray contactListMaps, Promise promise){
    if(contactListMaps.size() == 0) {
      promise.reject("-1", "No SOS contact provided.");
      return;
    }
    ReadableMap contactMap = contactListMaps.getMap(0);
    String name = contactMap.getString("name");
    String number = Objects.requireNonNull(contactMap.getString("phoneNumber")).replaceAll("\\D", "");

    SosCallInfo sosContact = new SosCallInfo();
    sosContact.setName(name);
    sosContact.setPhone(number);

    if(connection.syncSosCallInfo(Collections.singletonList(sosContact)).isSuccess()){
      promise.resolve(null);
    } else {
      promise.reject("-1", "Failed to upload SOS addresses.");
    }
  }
}
