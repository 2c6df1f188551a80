/*
 * Puts the name and appName of the TECHNOS_SPORTS_CALL entry into one public, mutable list of
 * strings.
 */
package com.galtavex.bluetooth;

import com.reactlibrary.AvailableDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UTEDeviceList {
    public static final List<String> TECHNOS_SPORTS_CALL = new ArrayList<>(
            Arrays.asList(
                    AvailableDevices.TECHNOS_SPORTS_CALL.name,
                    AvailableDevices.TECHNOS_SPORTS_CALL.appName
            )
    );
}
