/*
 * Groups the reported names of each supported watch model into lookup lists. The type service
 * picks a per-model converter by testing whether a device name is contained in one of these lists.
 * Each list holds both the name and the appName of its model entries, so either form of the name
 * matches.
 */
package com.vallelia.bluetooth;

import com.reactlibrary.AvailableDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IDODeviceList {
    public static final List<String> FIT_SPORT = new ArrayList<>(Arrays.asList(AvailableDevices.FIT_SPORT.name, AvailableDevices.FIT_SPORT.appName));
    public static final List<String> MORMAII_LIFE = new ArrayList<>(Arrays.asList(AvailableDevices.MORMAII_LIFE.name, AvailableDevices.MORMAII_LIFE.appName));
    public static final List<String> MORMAII_LIFE_ULTRA = new ArrayList<>(Arrays.asList(AvailableDevices.MORMAII_LIFE_ULTRA.name, AvailableDevices.MORMAII_LIFE_ULTRA.appName));
    public static final List<String> MORMAII_LIFE_ULTRA_GPS = new ArrayList<>(Arrays.asList(AvailableDevices.MORMAII_LIFE_ULTRA_GPS.name, AvailableDevices.MORMAII_LIFE_ULTRA_GPS.appName));
    public static final List<String> MORMAII_LIFE_GPS = new ArrayList<>(Arrays.asList(AvailableDevices.MORMAII_LIFE_GPS.name, AvailableDevices.MORMAII_LIFE_GPS.appName));
    /**
     * This list covers two model entries, so both share one converter branch wherever the list is
     * tested.
     */
    public static final List<String> TECHNOS_CONNECT = new ArrayList<>(Arrays.asList(AvailableDevices.TECHNOS_SPORTS.name, AvailableDevices.TECHNOS_SPORTS.appName, AvailableDevices.TECHNOS_FLAMENGO.name, AvailableDevices.TECHNOS_FLAMENGO.appName));
    public static final List<String> TECHNOS_MAX_CALL = new ArrayList<>(Arrays.asList(AvailableDevices.TECHNOS_MAX_CALL.name, AvailableDevices.TECHNOS_MAX_CALL.appName));
    /**
     * Besides three model entries, this list holds an extra literal name, so a device reporting
     * exactly that string also matches. TOUCH_GO below does the same for its single model.
     */
    public static final List<String> SPORTS_MAX = new ArrayList<>(
            Arrays.asList(
                    AvailableDevices.TECHNOS_SPORTS_MAX.name, AvailableDevices.TECHNOS_SPORTS_MAX.appName, "Sports Max"
                    , AvailableDevices.TECHNOS_MAX_BAMBOO.name, AvailableDevices.TECHNOS_MAX_BAMBOO.appName
                    , AvailableDevices.TECHNOS_MAX_FLAMENGO.name, AvailableDevices.TECHNOS_MAX_FLAMENGO.appName)
    );
    public static final List<String> TOUCH_GO = new ArrayList<>(
            Arrays.asList(
                    AvailableDevices.TECHNOS_TOUCH_GO.name, AvailableDevices.TECHNOS_TOUCH_GO.appName, "Touch Smart"
            )
    );
}
