/*
 * Maps between the caller's sport-type numbers and each watch model's own numbering, and supplies
 * per-model sport lists and info lists. Every public method runs the same chain: it tests the
 * device name against the model lists in a fixed order, builds the matching converter and
 * delegates to it. Names that match no list fall through to a default. The chain is repeated in
 * each method, so adding a model means adding a branch in the same position to all five. The fifth
 * branch also consults Shared.lastPairedModel, a value shared across the app, besides the name.
 */
package com.vallelia.bluetooth.activitytypes;

import com.facebook.react.bridge.ReadableArray;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.activitytypes.devices.DefaultTypes;
import com.vallelia.bluetooth.activitytypes.devices.FitSportTypes;
import com.vallelia.bluetooth.activitytypes.devices.MormaiiLifeGPSTypes;
import com.vallelia.bluetooth.activitytypes.devices.MormaiiLifeTypes;
import com.vallelia.bluetooth.activitytypes.devices.MormaiiLifeUltraGpsTypes;
import com.vallelia.bluetooth.activitytypes.devices.MormaiiLifeUltraTypes;
import com.vallelia.bluetooth.activitytypes.devices.SportsMaxTypes;
import com.vallelia.bluetooth.activitytypes.devices.TechnosConnectTypes;
import com.vallelia.bluetooth.activitytypes.devices.TouchGoTypes;
import com.reactlibrary.Shared;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static dispatch methods; each call builds a new converter for the matched model and
 * uses it once.
 */
public class ActivityTypeService {

    /**
     * method to convert technos type to a device specific type
     * it's able to convert reading the device's name
     *
     * @param deviceName
     * @param type
     * @return
     */
    public static int getActivityTypeByModel(String deviceName, int type) {
        // The first list containing deviceName decides the branch. contains compares with equals,
        // so matching is exact and case-sensitive, and a name present in two lists always takes
        // the earlier branch.
        if(IDODeviceList.FIT_SPORT.contains(deviceName)) {
            FitSportTypes fitSportTypes = new FitSportTypes();
            return fitSportTypes.convertTechnosTypeToFitSportType(type);
        } else if (IDODeviceList.MORMAII_LIFE.contains(deviceName)) {
            MormaiiLifeTypes mormaiiLifeTypes = new MormaiiLifeTypes();
            return mormaiiLifeTypes.convertTechnosTypeToMormaiiLifeType(type);
        } else if (IDODeviceList.MORMAII_LIFE_GPS.contains(deviceName)) {
            MormaiiLifeGPSTypes mormaiiLifeGPSTypes = new MormaiiLifeGPSTypes();
            return mormaiiLifeGPSTypes.convertTechnosTypeToMormaiiLifeGPSType(type);
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(deviceName)) {
            MormaiiLifeUltraTypes mormaiiLifeUltraTypes = new MormaiiLifeUltraTypes();
            return mormaiiLifeUltraTypes.convertTechnosTypeToMormaiiLifeUltraType(type);
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(deviceName) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            MormaiiLifeUltraGpsTypes mormaiiLifeUltraGpsTypes = new MormaiiLifeUltraGpsTypes();
            return mormaiiLifeUltraGpsTypes.convertTechnosTypeToMormaiiLifeUltraGpsType(type);
        } else if (IDODeviceList.TECHNOS_CONNECT.contains(deviceName)) {
            TechnosConnectTypes technosConnectTypes = new TechnosConnectTypes();
            return technosConnectTypes.convertTechnosTypeToTechnosConnectType(type);
        } else if (IDODeviceList.SPORTS_MAX.contains(deviceName)) {
            SportsMaxTypes sportsMaxTypes = new SportsMaxTypes();
            return sportsMaxTypes.convertTechnosTypeToSportsMaxType(type);
        } else if (IDODeviceList.TOUCH_GO.contains(deviceName)) {
            TouchGoTypes touchGoTypes = new TouchGoTypes();
            return touchGoTypes.convertTechnosTypeToTouchGoType(type);
        } else {
            DefaultTypes defaultTypes = new DefaultTypes();
            return defaultTypes.getDefaultType(type);
        }
    }

    /**
     * method to convert a device specific type back to technos type
     * it's able to convert reading the device's name
     *
     * @param deviceName
     * @param type
     * @return
     */
    public static int backToTechnosType(String deviceName, int type) {
        // Uses the same branch order as getActivityTypeByModel, so with the same name and shared
        // state, a type converted there and passed back here goes through the same model's
        // converter pair.
        if (IDODeviceList.FIT_SPORT.contains(deviceName)) {
            FitSportTypes fitSportTypes = new FitSportTypes();
            return fitSportTypes.convertFitSportTypeToTechnosType(type);
        } else if (IDODeviceList.MORMAII_LIFE.contains(deviceName)) {
            MormaiiLifeTypes mormaiiLifeTypes = new MormaiiLifeTypes();
            return mormaiiLifeTypes.convertMormaiiLifeTypeToTechnosType(type);
        } else if (IDODeviceList.MORMAII_LIFE_GPS.contains(deviceName)) {
            MormaiiLifeGPSTypes mormaiiLifeGPSTypes = new MormaiiLifeGPSTypes();
            return mormaiiLifeGPSTypes.convertMormaiiLifeGPSTypeToTechnosType(type);
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(deviceName)) {
            MormaiiLifeUltraTypes mormaiiLifeUltraTypes = new MormaiiLifeUltraTypes();
            return mormaiiLifeUltraTypes.convertMormaiiLifeUltraTypeToTechnosType(type);
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(deviceName) ||  IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            MormaiiLifeUltraGpsTypes mormaiiLifeUltraGpsTypes = new MormaiiLifeUltraGpsTypes();
            return mormaiiLifeUltraGpsTypes.convertMormaiiLifeUltraGpsTypeToTechnosType(type);
        } else if (IDODeviceList.TECHNOS_CONNECT.contains(deviceName)) {
            TechnosConnectTypes technosConnectTypes = new TechnosConnectTypes();
            return technosConnectTypes.convertTechnosConnectTypeToTechnosType(type);
        } else if (IDODeviceList.SPORTS_MAX.contains(deviceName)) {
            SportsMaxTypes sportsMaxTypes = new SportsMaxTypes();
            return sportsMaxTypes.convertSportsMaxTypeToTechnosType(type);
        } else if (IDODeviceList.TOUCH_GO.contains(deviceName)) {
            TouchGoTypes touchGoTypes = new TouchGoTypes();
            return touchGoTypes.convertTouchGoTypeToTechnosType(type);
        } else {
            // Demais aparelhos: mantém o tipo recebido
            return type;
        }
    }

    /**
     * method to get the supported activity types by a specific device
     * receives an Array from TS to convert to the device
     * only convert the types supported by the device
     *
     * @param deviceName
     * @param SportsTypes
     * @return
     */
    public static Object getSportsPlatesByModel(String deviceName, ReadableArray SportsTypes) {
        // The bridge array is first copied into a plain list of ints for the converters; every
        // element must be readable as an int.
        ArrayList<Integer> sports = new ArrayList<>();

        // An empty array gives an empty list, which is still passed to the matched converter.
        for (int i = 0; i < SportsTypes.size(); i++) {
            sports.add(SportsTypes.getInt(i));
        }

        // The result is whatever the matched converter returns, declared as Object, so the caller
        // gets it without a common type.
        if (IDODeviceList.FIT_SPORT.contains(deviceName)) {
            FitSportTypes fitSportTypes = new FitSportTypes();
            return fitSportTypes.getFitSportQuickMode(sports);
        } else if (IDODeviceList.MORMAII_LIFE.contains(deviceName)) {
            MormaiiLifeTypes mormaiiLifeTypes = new MormaiiLifeTypes();
            return mormaiiLifeTypes.getMormaiiLifeQuickMode(sports);
        }  else if (IDODeviceList.MORMAII_LIFE_GPS.contains(deviceName)) {
            MormaiiLifeGPSTypes mormaiiLifeGPSTypes = new MormaiiLifeGPSTypes();
            return mormaiiLifeGPSTypes.getMormaiiLifeGPSSportModeSort(sports);
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(deviceName)) {
            MormaiiLifeUltraTypes mormaiiLifeUltraTypes = new MormaiiLifeUltraTypes();
            return mormaiiLifeUltraTypes.getMormaiiLifeUltraSportModeSort(sports);
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(deviceName)  || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            MormaiiLifeUltraGpsTypes mormaiiLifeUltraGpsTypes = new MormaiiLifeUltraGpsTypes();
            return mormaiiLifeUltraGpsTypes.getMormaiiLifeUltraGpsSportModeSort(sports);
        } else if (IDODeviceList.TECHNOS_CONNECT.contains(deviceName)) {
            TechnosConnectTypes technosConnectTypes = new TechnosConnectTypes();
            return technosConnectTypes.getTechnosConnectSportModeSort(sports);
        } else if (IDODeviceList.SPORTS_MAX.contains(deviceName)) {
            SportsMaxTypes sportsMaxTypes = new SportsMaxTypes();
            // This model's list is built by the V3 variant of its sort method.
            return sportsMaxTypes.getSportsMaxSportModeSortV3(sports);
        } else if (IDODeviceList.TOUCH_GO.contains(deviceName)) {
            // Names in the touch list get their own sport list here, but the two info-list methods
            // below have no such branch.
            TouchGoTypes touchGoTypes = new TouchGoTypes();
            return touchGoTypes.getTouchGoSportModeSort(sports);
        } else {
            // Default quick-mode list for names that match none of the lists.
            DefaultTypes defaultTypes = new DefaultTypes();
            return defaultTypes.getDefaultQuickMode(sports);
        }
    }

    /**
     * method to get the parcial info by a specific device
     * @param deviceName
     * @return List<Integer>
     */
    public static List<Integer> getParcialInfoListByModel(String deviceName) {
        // Returns the model's parcial list of item ids. The chain stops after the seventh model
        // branch, so names from the touch list fall through to the default list here.
        if (IDODeviceList.FIT_SPORT.contains(deviceName)) {
            FitSportTypes fitSportTypes = new FitSportTypes();
            return fitSportTypes.getFitSportParcialList();
        } else if (IDODeviceList.MORMAII_LIFE.contains(deviceName)) {
            MormaiiLifeTypes mormaiiLifeTypes = new MormaiiLifeTypes();
            return mormaiiLifeTypes.getMormaiiLifeParcialList();
        } else if (IDODeviceList.MORMAII_LIFE_GPS.contains(deviceName)) {
            MormaiiLifeGPSTypes mormaiiLifeGPSTypes = new MormaiiLifeGPSTypes();
            return mormaiiLifeGPSTypes.getMormaiiLifeGPSParcialList();
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(deviceName)) {
            MormaiiLifeUltraTypes mormaiiLifeUltraTypes = new MormaiiLifeUltraTypes();
            return mormaiiLifeUltraTypes.getMormaiiLifeUltraParcialList();
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(deviceName)  || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            MormaiiLifeUltraGpsTypes mormaiiLifeUltraGpsTypes = new MormaiiLifeUltraGpsTypes();
            return mormaiiLifeUltraGpsTypes.getMormaiiLifeUltraGpsParcialList();
        } else if (IDODeviceList.TECHNOS_CONNECT.contains(deviceName)) {
            TechnosConnectTypes technosConnectTypes = new TechnosConnectTypes();
            return technosConnectTypes.getTechnosConnectParcialList();
        } else if (IDODeviceList.SPORTS_MAX.contains(deviceName)) {
            SportsMaxTypes sportsMaxTypes = new SportsMaxTypes();
            return sportsMaxTypes.getSportsMaxParcialList();
        } else {
            // Also reached for any name in the touch list.
            DefaultTypes defaultTypes = new DefaultTypes();
            return defaultTypes.getDefaultParcialList();
        }
    }

    /**
     * method to get the complete info by a specific device
     * @param deviceName
     * @return List<Integer>
     */
    public static List<Integer> getCompleteInfoListByModel(String deviceName) {
        // Same branch chain and order as getParcialInfoListByModel, but returns each model's
        // complete list; names from the touch list again get the default.
        if (IDODeviceList.FIT_SPORT.contains(deviceName)) {
            FitSportTypes fitSportTypes = new FitSportTypes();
            return fitSportTypes.getFitSportCompleteList();
        } else if (IDODeviceList.MORMAII_LIFE.contains(deviceName)) {
            MormaiiLifeTypes mormaiiLifeTypes = new MormaiiLifeTypes();
            return mormaiiLifeTypes.getMormaiiLifeCompleteList();
        } else if (IDODeviceList.MORMAII_LIFE_GPS.contains(deviceName)) {
            MormaiiLifeGPSTypes mormaiiLifeGPSTypes = new MormaiiLifeGPSTypes();
            return mormaiiLifeGPSTypes.getMormaiiLifeGPSCompleteList();
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(deviceName)) {
            MormaiiLifeUltraTypes mormaiiLifeUltraTypes = new MormaiiLifeUltraTypes();
            return mormaiiLifeUltraTypes.getMormaiiLifeUltraCompleteList();
        } else if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(deviceName)  || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            MormaiiLifeUltraGpsTypes mormaiiLifeUltraGpsTypes = new MormaiiLifeUltraGpsTypes();
            return mormaiiLifeUltraGpsTypes.getMormaiiLifeUltraGpsCompleteList();
        } else if (IDODeviceList.TECHNOS_CONNECT.contains(deviceName)) {
            TechnosConnectTypes technosConnectTypes = new TechnosConnectTypes();
            return technosConnectTypes.getTechnosConnectCompleteList();
        } else if (IDODeviceList.SPORTS_MAX.contains(deviceName)) {
            SportsMaxTypes sportsMaxTypes = new SportsMaxTypes();
            return sportsMaxTypes.getSportsMaxCompleteList();
        } else {
            // Default complete list for names that match no model list.
            DefaultTypes defaultTypes = new DefaultTypes();
            return defaultTypes.getDefaultCompleteList();
        }
    }
}
