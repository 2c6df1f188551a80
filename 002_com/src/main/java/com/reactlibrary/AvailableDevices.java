/*
 * Holds a fixed catalogue of supported device models as public static Device constants and returns
 * them as a list found by reflection. Each constant carries a lambda that takes the Device and a
 * name and decides whether the name belongs to that model. Because getAllDevices collects every
 * static field of type Device, a new model only needs a new field to be listed.
 */
package com.reactlibrary;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class AvailableDevices {

  /**
   * Built from the simple class name, so it reads AvailableDevices; being a String field,
   * getAllDevices skips it.
   */
  public static final String TAG = AvailableDevices.class.getSimpleName();


    // Grupo Mormaii
  public static final Device MORMAII_FITGPS = new Device("Mormaii_fitGPS",
    "fitGPS", "Mormaii_fitGPS", "SMAService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  /**
   * Most matchers accept a name only when it equals the device's name or appName exactly, so a
   * scanned name that differs in case or spacing fails to match.
   */
  public static final Device FIT_SPORT = new Device("Mormaii fitSport",
    "fitSport", "ID151", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device MORMAII_LIFE = new Device("Mormaii Life",
    "Mormaii Life", "ID205L", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device MORMAII_LIFE_ULTRA = new Device("Life Ultra",
    "Life Ultra", "IDW20", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device MORMAII_LIFE_GPS = new Device("Mormaii Life GPS",
    "Mormaii Life GPS", "ID205G", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device MORMAII_LIFE_ULTRA_REDONDO = new Device("Ultra",
    "Ultra", "Life_ultra", "BELBEDORService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device MORMAII_LIFE_ULTRA_GPS = new Device("Smart Watch 6010",
    "Life Ultra GPS", "Life Ultra GPS", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device MORMAII_FORCE = new Device("Mormaii Force",
    "Mormaii Force", "C20", "CRPService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  // Grupo Condor
  public static final Device CONDOR_SMART1 = new Device("Condor Smart",
    "Smart 1", "P81", "CRPService", (device, name) -> name.equals(device.name) || name.equals(device.appName) || name.startsWith(device.code));

  // Grupo Technos
  public static final Device TECHNOS_SPORTS = new Device("Technos Sports",
    "Technos Connect Sports", "ID216", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  /**
   * Shares its third constructor value with the entry above, just as the ID206 entries below share
   * theirs; no matcher here compares that value, so these models are told apart only by name and
   * appName.
   */
  public static final Device TECHNOS_FLAMENGO = new Device("Technos Flamengo",
    "Sports Flamengo", "ID216", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device TECHNOS_SPORTS_MAX = new Device("Technos Max",
    "Max", "ID206", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device TECHNOS_MAX_FLAMENGO = new Device("Max Flamengo",
    "Max Flamengo", "ID206", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device TECHNOS_MAX_BAMBOO = new Device("Technos_Max",
    "Technos Max", "ID206", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  public static final Device TECHNOS_MAX_CALL = new Device("Max Call",
    "Max Call", "GTX13", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  /**
   * Unlike the others, this matcher uses name.startsWith(device.name), so a scanned name with
   * anything appended after the trailing dash is accepted; appName still needs an exact match.
   */
  public static final Device TECHNOS_SPORTS_CALL = new Device("TSports_Call-",
    "Sports Call", "A21-", "UTEService", (device, name) -> name.startsWith(device.name) || name.equals(device.appName));

  public static final Device TECHNOS_TOUCH_GO = new Device("Touch Go",
    "Touch Go", "ID205S", "IDOService", (device, name) -> name.equals(device.name) || name.equals(device.appName));

  /**
   * Returns a new list on each call; getDeclaredFields gives no guaranteed order, so callers
   * should not rely on list position.
   */
  public static List<Device> getAllDevices() {
    Field[] allFields = AvailableDevices.class.getDeclaredFields();
    List<Device> deviceInFields = new ArrayList<Device>();
    for (Field field : allFields) {
      try {
        boolean isStatic = Modifier.isStatic(field.getModifiers());
        // The exact-type test excludes TAG and would also skip a field declared as a subtype or
        // supertype of Device; get(null) works because the field is static.
        if (isStatic && field.getType() == Device.class) {
          deviceInFields.add((Device) field.get(null));
        }
      } catch (IllegalAccessException e) {
        // A field that cannot be read is logged and skipped, so the rest of the list is still
        // returned.
        Log.d(TAG, "Erro ao chamar o AvailableDevices.getAllDevices " + e);
      }
    }
    return deviceInFields;
  }
}
