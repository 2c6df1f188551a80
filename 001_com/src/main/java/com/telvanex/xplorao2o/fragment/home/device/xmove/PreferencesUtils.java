/*
 * Keeps the paired Bluetooth wearable's settings and state in one private SharedPreferences file,
 * with a static getter and putter per key, each opening the file through getSharedPreferences.
 * Reads fall back to a default when a key is unset: false for flags, 0 for device type, "0" for
 * battery, and empty text or null for the other strings. Some getters derive a value: the integer
 * forms of platform code and bracelet type, a BluetoothDevice built from the stored address, a Uri
 * parsed from stored text, and a date-of-birth key built from the stored address. logout resets
 * the pairing-related keys in one pass.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class PreferencesUtils {
  /**
   * Name of the preferences file that every accessor here reads and writes; changing it leaves
   * values saved under the old name unread.
   */
  private static final String FILE_NAME = "bluetooth";

  /**
   * Each key constant sits next to its accessors; the string value, not the field name, is what is
   * saved, so editing a value loses data saved under the old one.
   */
  private static final String boundAuthIfSupported = "boundAuthIfSupported";

  /**
   * Returns false until putBoundAuthIfSupported stores true; logout writes false back.
   */
  public static boolean boundAuthIfSupported(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getBoolean(boundAuthIfSupported, false);// 默认是false
  }

  private static final String encryptIfSupported = "encryptIfSupported";

  /**
   * Returns false until putEncryptIfSupported stores true; logout writes false back.
   */
  public static boolean encryptIfSupported(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getBoolean(encryptIfSupported, false);// 默认是false
  }

  public static void putEncryptIfSupported(Context context, boolean flag) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    // apply() updates the in-memory copy at once and writes to disk in the background, so a read
    // right after sees the new value; every putter here uses apply().
    sharedPreferences.edit().putBoolean(encryptIfSupported, flag).apply();
  }

  public static void putBoundAuthIfSupported(Context context, boolean flag) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putBoolean(boundAuthIfSupported, flag).apply();
  }

  private static final String isConnectedForProfile = "isConnectedForProfile";

  /**
   * Unlike the other flags, logout leaves this one as it is.
   */
  public static boolean getConnectedForProfile(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getBoolean(isConnectedForProfile, false);// 默认是false
  }

  public static void putConnectedForProfile(Context context, boolean flag) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putBoolean(isConnectedForProfile, flag).apply();
  }

  private static final String DEVICE_TYPE = "deviceType";

  /**
   * Unset reads as 0, the same value logout writes, so 0 cannot tell "never set" from "cleared".
   */
  public static int getDeviceType(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getInt(DEVICE_TYPE, 0);
  }

  public static void putDeviceType(Context context, int value) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putInt(DEVICE_TYPE, value).apply();
  }

  private static final String reconnect = "reconnect";

  /**
   * The method name differs from its key, "reconnect"; logout resets it to false.
   */
  public static boolean reconnectable(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getBoolean(reconnect, false);// 默认是false
  }

  public static void putReconnectable(Context context, boolean flag) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putBoolean(reconnect, flag).apply();
  }

  private static final String devicePlatformCode = "platformCode";

  public static String getPlatformCode(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    // Unset reads as empty text, never null.
    return sharedPreferences.getString(devicePlatformCode, "");
  }

  /**
   * Parses the stored text: "12" gives 12, while unset or non-numeric text such as "abc" throws
   * inside parseInt and gives -1.
   */
  public static int getPlatformCodeInt(Context context) {
    try {
      return Integer.parseInt(getPlatformCode(context));
    } catch (Throwable throwable) {
      return -1;
    }
  }

  public static void putPlatformCode(Context context, String platformCode) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(devicePlatformCode, platformCode).apply();
  }

  private static final String deviceBraceletType = "braceletType";

  public static String getBraceletType(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(deviceBraceletType, "");
  }

  /**
   * Same parse as getPlatformCodeInt: numeric text becomes its int, anything unset or non-numeric
   * becomes -1.
   */
  public static int getBraceletTypeInt(Context context) {
    try {
      return Integer.parseInt(getBraceletType(context));
    } catch (Throwable throwable) {
      return -1;
    }
  }

  public static void putBraceletType(Context context, String braceletType) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(deviceBraceletType, braceletType).apply();
  }

  private static final String deviceVersion = "version";

  /**
   * Unset reads as empty text.
   */
  public static String getDeviceVersion(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(deviceVersion, "");
  }


  public static void putDeviceVersion(Context context, String version) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(deviceVersion, version).apply();
  }

  private static final String ADDRESS = "address";

  /**
   * Unlike most string getters here, unset gives null; logout stores null, which removes the key,
   * so after logout this returns null.
   */
  @Nullable
  public static String getAddress(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(ADDRESS, null);
  }

  public static void putAddress(Context context, String address) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(ADDRESS, address).apply();
  }

  /**
   * Turns the stored address into a BluetoothDevice, returning null when no address is stored or
   * the lookup fails.
   */
  @Nullable
  public static BluetoothDevice getDevice(Context context) {
    String address = getAddress(context);
    // Null or empty text skips the lookup entirely.
    if (!TextUtils.isEmpty(address)) {
      try {
        // Any throw, such as a malformed address or getDefaultAdapter returning null on a device
        // without Bluetooth, is swallowed and ends in the null below.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
      } catch (Throwable throwable) {
      }
    }
    return null;
  }

  private static final String NAME = "addressName";

  /**
   * Unset reads as empty text; logout's null put removes the key, so after logout this returns
   * empty text.
   */
  public static String getName(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(NAME, "");
  }

  public static void putName(Context context, String name) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(NAME, name).apply();
  }

  private static final String BATTERY = "batteryPercentage";

  /**
   * Battery is kept as text; unset reads as "0".
   */
  public static String getBattery(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(BATTERY, "0");
  }

  public static void putBattery(Context context, String battery) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(BATTERY, battery).apply();
  }

  private static final String shouldPairBeforeConnectGatt = "shouldPairBeforeConnectGatt";

  /**
   * Returns false until set; logout writes false back.
   */
  public static boolean shouldPairBeforeConnectGatt(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getBoolean(shouldPairBeforeConnectGatt, false);
  }

  public static void putShouldPairBeforeConnectGatt(Context context, boolean flag) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putBoolean(shouldPairBeforeConnectGatt, flag).apply();
  }

  /**
   * MODE_PRIVATE keeps the file readable only by this app; the name is the same on every call, so
   * all accessors share one file.
   */
  private static SharedPreferences getSharedPreferences(Context context) {
    return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Removes the stored address and name (a null put removes the key) and resets device type and
   * the pair-before-connect, encrypt, bound-auth and reconnect flags. Connected-for-profile,
   * platform code, bracelet type, version, battery, every DFU key and camera state are kept.
   */
  public static void logout(Context context) {
    putAddress(context, null);
    putName(context, null);
    putDeviceType(context, 0);
    putShouldPairBeforeConnectGatt(context, false);
    putEncryptIfSupported(context, false);
    putBoundAuthIfSupported(context, false);
    putReconnectable(context, false);
    setDOB(context, "");
  }

  private static final String DFU_ING = "DFU_ING";

  /**
   * Returns false until putDfuing stores true; logout does not touch it.
   */
  public static boolean isDfuing(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getBoolean(DFU_ING, false);
  }

  public static void putDfuing(Context context, boolean value) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putBoolean(DFU_ING, value).apply();
  }

  private static final String DFU_NORMAL_MODE_ADDRESS = "DFU_NORMAL_MODE_ADDRESS";

  /**
   * Unset gives null.
   */
  @Nullable
  public static String getNormalModeAddress(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(DFU_NORMAL_MODE_ADDRESS, null);
  }

  public static void putNormalModeAddress(Context context, String value) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(DFU_NORMAL_MODE_ADDRESS, value).apply();
  }

  private static final String DFU_DFU_MODE_ADDRESS = "DFU_DFU_MODE_ADDRESS";

  /**
   * Unset gives null; kept apart from the normal-mode address under its own key.
   */
  @Nullable
  public static String getDfuModeAddress(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(DFU_DFU_MODE_ADDRESS, null);
  }

  public static void putDfuModeAddress(Context context, String value) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(DFU_DFU_MODE_ADDRESS, value).apply();
  }


  private static final String DFU_serverVersion = "DFU_serverVersion";

  /**
   * Unset gives null.
   */
  @Nullable
  public static String getDfuVersionOnServer(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(DFU_serverVersion, null);
  }

  public static void putDfuVersionOnServer(Context context, String value) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(DFU_serverVersion, value).apply();
  }

  private static final String DFU_OTA_FILE_URI = "DFU_OTA_FILE_URI";

  /**
   * Reads the stored text back as a Uri, giving null when nothing usable is stored.
   */
  @Nullable
  public static Uri getDfuOtaFileUri(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    String value = sharedPreferences.getString(DFU_OTA_FILE_URI, null);
    // Null or empty text returns null without parsing.
    if (TextUtils.isEmpty(value)) {
      return null;
    }
    try {
      // Any throw during parsing is turned into null.
      return Uri.parse(value);
    } catch (Throwable throwable) {
      return null;
    }
  }

  public static void putDfuOtaFileUri(Context context, Uri uri) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    // Saves the Uri's string form, which getDfuOtaFileUri parses back.
    sharedPreferences.edit().putString(DFU_OTA_FILE_URI, uri.toString()).apply();
  }

  private static final String DFU_OTA_FILE_SHA1 = "DFU_OTA_FILE_SHA1";

  @Nullable
  public static String getDfuOtaFileSha1(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    // Unset gives null.
    return sharedPreferences.getString(DFU_OTA_FILE_SHA1, null);
  }

  public static void putDfuOtaFileSha1(Context context, String value) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(DFU_OTA_FILE_SHA1, value).apply();
  }

  /**
   * Prefix of a per-device key: the stored address is appended, so address X gives key "dob_X" and
   * each device keeps its own value.
   */
  private static final String DOB = "dob_";

  public static String getDOB(Context context) {
    // With no stored address there is no key to read, so the result is null.
    if (getAddress(context) == null){
      return null;
    }
    // Builds the key from the current address, so a different stored address reads a different
    // value.
    String key = DOB + getAddress(context);
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getString(key, null);
  }

  public static void setDOB(Context context, String dob) {
    // With no stored address the call writes nothing.
    if (getAddress(context) == null){
      return;
    }
    // Same key rule as getDOB, so a value set here is read back there while the address is
    // unchanged.
    String key = DOB + getAddress(context);

    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putString(key, dob).apply();
  }

  private static final String CAMERA_STATE = "cameraState";

  /**
   * Returns a boxed Boolean, false when unset; logout does not reset it.
   */
  public static Boolean getCameraState(Context context) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    return sharedPreferences.getBoolean(CAMERA_STATE, false);// 默认是false
  }

  public static void setCameraState(Context context, Boolean state) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    sharedPreferences.edit().putBoolean(CAMERA_STATE, state).apply();
  }

}
