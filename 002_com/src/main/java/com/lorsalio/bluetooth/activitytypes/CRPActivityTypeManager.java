/*
 * Translates activity type codes between a watch's numbering and the app's numbering in both
 * directions. Each direction checks the name of the device the service is currently connected to
 * and picks the Force mapper or the Smart1 mapper. A null activity name or an unrecognised device
 * passes the code through unchanged.
 */
package com.lorsalio.bluetooth.activitytypes;

import com.lorsalio.bluetooth.CRPService;
import com.lorsalio.bluetooth.activitytypes.devices.CRPForceTypeMapper;
import com.lorsalio.bluetooth.activitytypes.devices.CRPSmart1ActivityMapper;
import com.reactlibrary.AvailableDevices;

public class CRPActivityTypeManager {
    public static int convertFromCrpToTechnosType(String deviceName, int type) {
        // Only this null check reads deviceName; its contents never affect which mapping is used
        // or what it returns.
        if (deviceName == null) return type;

        if (AvailableDevices.MORMAII_FORCE.checkIsDevice(CRPService.getInstance().getCurrentDeviceName())) {
            return new CRPForceTypeMapper().convertMormaiiForceTypeToTechnosType(type);

        } else if (AvailableDevices.CONDOR_SMART1.checkIsDevice(CRPService.getInstance().getCurrentDeviceName())) {
            return CRPSmart1ActivityMapper.INSTANCE.convertSmart1TypeToTechnosType(type);

        } else {
            return type;
        }
    }

    public static int convertFromTechnosTypeToCrp(String deviceName, int type) {
        if (deviceName == null) return type;

        if (AvailableDevices.MORMAII_FORCE.checkIsDevice(CRPService.getInstance().getCurrentDeviceName())) {
            return new CRPForceTypeMapper().convertTechnosTypeToMormaiiForceType(type);

        } else if (AvailableDevices.CONDOR_SMART1.checkIsDevice(CRPService.getInstance().getCurrentDeviceName())) {
            return CRPSmart1ActivityMapper.INSTANCE.convertTechnosTypeToSmart1Type(type);

        } else {
            return type;
        }
    }
}
