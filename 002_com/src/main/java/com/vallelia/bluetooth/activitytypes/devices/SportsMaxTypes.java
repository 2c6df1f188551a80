/*
 * Translates between the numeric sport codes called Technos here and the codes used by SportsMax
 * devices, and packs an ordered selection into a SportModeSortV3. Each Technos number passes
 * through convertTechnosTypeToSportsMaxType, so the two switch methods have to stay mirror images
 * of each other. The two public lists hold SportsMax codes, not Technos numbers, and the getters
 * hand out these same list instances.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import com.vallelia.ble.protocol.model.SportModeSortV3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SportsMaxTypes {

    private final int RUNNING  = 0x30;//48
    private final int WALKING  = 0x34;//52
    private final int FOOTBALL = 0x16;//22
    private final int TREADMILL  = 0x31;//49
    private final int BIKE  = 0x32;//50
    private final int SPINNING  = 0x33;//51
    private final int CLIMBING = 0x4;//4
    private final int YOGA = 0x12;//18
    private final int BASKETBALL = 0x15;//21
    private final int TENNIS = 0x18;//24
    private final int TRAINING = 0x09;//9
    private final int POOL_SWIMMING = 0x36;//54
    private final int SEA_SWIMMING = 0x37;//55
    private final int NONE = 0x08;//8

    /**
     * getSportsMaxCompleteList returns this same ArrayList, so a caller that edits it changes it
     * for every later caller of this object.
     */
    public final List<Integer> SPORT_LIST_COMPLETE =
            new ArrayList<>(Arrays.asList(BIKE,WALKING,RUNNING,FOOTBALL,TREADMILL,CLIMBING,POOL_SWIMMING));

    public final List<Integer> SPORT_LIST_PARCIAL = new ArrayList<>(
            Arrays.asList(TRAINING,SPINNING,YOGA,BASKETBALL,TENNIS,SEA_SWIMMING,NONE));

    /**
     * sportList holds Technos numbers in the wanted display order. An empty list yields zero items
     * and num 0, and a null element throws when it is unboxed.
     */
    public SportModeSortV3 getSportsMaxSportModeSortV3(ArrayList<Integer> sportList){
        SportModeSortV3 sportModeSortV3 = new SportModeSortV3();
        SportModeSortV3.SportModeSortItemV3[] arr = new SportModeSortV3.SportModeSortItemV3[sportList.size()];
        int i = 0;
        for (Integer sportsType : sportList) {
            SportModeSortV3.SportModeSortItemV3 item = new SportModeSortV3.SportModeSortItemV3();
            // Unknown numbers become NONE (for example Technos 7 gives 0x08), so several slots can
            // end up with the same type.
            item.type = convertTechnosTypeToSportsMaxType(sportsType);
            // The pre-increment makes index start at 1 while arr[i-1] fills from slot 0. For [2,
            // 3] this gives RUNNING at index 1 and BIKE at index 2.
            item.index = ++i;
            arr[i-1] = item;
        }
        // Arrays.asList wraps arr as a fixed-size list, so num always equals the input size.
        sportModeSortV3.item = Arrays.asList(arr);
        sportModeSortV3.num = sportModeSortV3.item.size();
        return sportModeSortV3;
    }

    public List<Integer> getSportsMaxParcialList(){
        return SPORT_LIST_PARCIAL;
    }

    public List<Integer> getSportsMaxCompleteList(){
        return SPORT_LIST_COMPLETE;
    }

    /**
     * Inverse of convertTechnosTypeToSportsMaxType: a device code maps back to its Technos number,
     * so 0x30 gives 2. Any other code, including NONE itself, gives 8.
     */
    public int convertSportsMaxTypeToTechnosType(int sportsType) {
        switch (sportsType) {
            case RUNNING:
                return 2;

            case BIKE:
                return 3;

            case WALKING:
                return 1;

            case FOOTBALL:
                return 22;

            case SPINNING:
                return 10;

            case TREADMILL:
                return 12;

            case YOGA:
                return 18;

            case CLIMBING:
                return 6;

            case BASKETBALL:
                return 21;

            case TENNIS:
                return 24;

            case TRAINING:
                return 9;

            case POOL_SWIMMING:
                return 54;

            case SEA_SWIMMING:
                return 55;

            default:
                return  8;
        }
    }
    /**
     * @param sportsType Technos sports type number
     * @return SportsMax sports type
     */
    public int convertTechnosTypeToSportsMaxType(int sportsType) {
        switch (sportsType) {
            case 2:
                return RUNNING;

            case 3:
                return BIKE;

            case 1:
                return WALKING;

            case 22:
                return FOOTBALL;

            case 10:
                return SPINNING;

            case 12:
                return TREADMILL;

            case 18:
                return YOGA;

            case 6:
                return CLIMBING;

            case 21:
                return BASKETBALL;

            case 24:
                return TENNIS;

            case 9:
                return TRAINING;

            case 54:
                return POOL_SWIMMING;

            case 55:
                return SEA_SWIMMING;

            default:
                return  NONE;
        }
    }

}
