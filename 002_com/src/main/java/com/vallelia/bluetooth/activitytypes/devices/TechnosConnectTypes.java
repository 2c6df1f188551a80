/*
 * Translates Technos sport numbers to Technos Connect device codes and back, and builds an ordered
 * SportModeSort for the device from a selection. Its codes differ from the other device tables in
 * places: WALKING is 0x35 here, and 0x34 is FOOTBALL. A code is therefore only meaningful within
 * this class's two switches.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import com.vallelia.ble.protocol.model.SportModeSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TechnosConnectTypes {

    private final int RUNNING  = 0x30;//48
    private final int WALKING  = 0x35;//53
    private final int FOOTBALL = 0x34;//52
    private final int TREADMILL  = 0x31;//49
    private final int BIKE  = 0x32;//50
    private final int SPINNING  = 0x33;//51
    private final int CLIMBING = 0x4;//4
    private final int YOGA = 0x12;//18
    private final int BASKETBALL = 0x39;//57
    private final int TENNIS = 0x38;//56
    private final int TRAINING = 0x3A;//58
    private final int NONE = 0x08;//8

    /**
     * These lists hold Technos Connect codes, and the getters return these very instances.
     */
    public final List<Integer> SPORT_LIST_COMPLETE =
            new ArrayList<>(Arrays.asList(BIKE,WALKING,RUNNING,FOOTBALL,TREADMILL,CLIMBING));

    public final List<Integer> SPORT_LIST_PARCIAL = new ArrayList<>(
            Arrays.asList(TRAINING,SPINNING,YOGA,BASKETBALL,TENNIS,NONE));

    /**
     * Unlike the V3 builder, this fills only items with the raw array and sets no count. Index
     * starts at 1 and follows the input order, so [9, 21] gives TRAINING (0x3A) at 1 and
     * BASKETBALL (0x39) at 2.
     */
    public SportModeSort getTechnosConnectSportModeSort(ArrayList<Integer> sportList){
        SportModeSort sportModeSort = new SportModeSort();
        SportModeSort.SportModeSortItem[] arr = new SportModeSort.SportModeSortItem[sportList.size()];
        int i = 0;
        for (Integer sportsType : sportList) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            // Technos 54 and 55 have no case here, so they become NONE.
            item.type = convertTechnosTypeToTechnosConnectType(sportsType);
            item.index = ++i;
            arr[i-1] = item;
        }
        sportModeSort.items = arr;
        return sportModeSort;
    }

    public List<Integer> getTechnosConnectParcialList(){
        return SPORT_LIST_PARCIAL;
    }

    public List<Integer> getTechnosConnectCompleteList(){
        return SPORT_LIST_COMPLETE;
    }

    /**
     * Maps a device code back to its Technos number, so 0x34 gives 22. Unknown codes, including
     * NONE, give 8, which matches NONE's own value.
     */
    public int convertTechnosConnectTypeToTechnosType(int sportsType) {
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

            default:
                return  8;
        }
    }
    /**
     * @param sportsType Technos sports type number
     * @return Technos Connect sports type
     */
    public int convertTechnosTypeToTechnosConnectType(int sportsType) {
        // Every case returns a code whose reverse case yields the same Technos number, so a mapped
        // number survives a round trip unchanged.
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

            default:
                return  NONE;
        }
    }

}
