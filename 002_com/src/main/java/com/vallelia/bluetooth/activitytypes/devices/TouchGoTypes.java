/*
 * Maps Technos sport numbers to and from Touch Go device codes and turns an ordered selection into
 * a SportModeSort. It covers fewer sports than the other device tables, and any Technos number
 * outside its eight cases becomes NONE.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import com.vallelia.ble.protocol.model.SportModeSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TouchGoTypes {

    private final int RUNNING  = 0x30;//48
    private final int WALKING  = 0x34;//52
    private final int TREADMILL  = 0x31;//49
    private final int BIKE  = 0x32;//50
    /**
     * SPINNING's device code equals its Technos number 10, so both switches map 10 to 10.
     */
    private final int SPINNING  = 0x0A;//10
    private final int CLIMBING = 0x04;//4
    private final int YOGA = 0x12;//18
    private final int TRAINING = 0x09;//9
    private final int NONE = 0x08;//8

    /**
     * These lists hold Touch Go codes. This class has no getters for them, so callers read the
     * public fields directly.
     */
    public final List<Integer> SPORT_LIST_COMPLETE =
            new ArrayList<>(Arrays.asList(BIKE,WALKING,RUNNING,TREADMILL,CLIMBING));

    public final List<Integer> SPORT_LIST_PARCIAL = new ArrayList<>(
            Arrays.asList(TRAINING,SPINNING,YOGA,NONE));

    /**
     * Indexes start at 1 in input order, and an empty list yields an empty items array. For [22,
     * 2] this gives NONE at index 1 and RUNNING at index 2, since 22 has no case here.
     */
    public SportModeSort getTouchGoSportModeSort(ArrayList<Integer> sportList){
        SportModeSort sportModeSort = new SportModeSort();
        SportModeSort.SportModeSortItem[] arr = new SportModeSort.SportModeSortItem[sportList.size()];
        int i = 0;
        for (Integer sportsType : sportList) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.type = convertTechnosTypeToTouchGoType(sportsType);
            item.index = ++i;
            arr[i-1] = item;
        }
        sportModeSort.items = arr;
        return sportModeSort;
    }

    /**
     * @param sportsType Technos sports type number
     * @return Touch Go sports type
     */
    public int convertTechnosTypeToTouchGoType(int sportsType) {
        switch (sportsType) {
            case 2:
                return RUNNING;

            case 3:
                return BIKE;

            case 1:
                return WALKING;

            case 10:
                return SPINNING;

            case 9:
                return TRAINING;

            case 12:
                return TREADMILL;

            case 18:
                return YOGA;

            case 6:
                return CLIMBING;

            default:
                return  NONE;
        }
    }

    /**
     * Inverse of convertTechnosTypeToTouchGoType: device code 0x32 returns 3, and any unlisted
     * code returns 8.
     */
    public int convertTouchGoTypeToTechnosType(int sportsType) {
        switch (sportsType) {
            case RUNNING:
                return 2;

            case BIKE:
                return 3;

            case WALKING:
                return 1;

            case SPINNING:
                return 10;

            case TRAINING:
                return 9;

            case TREADMILL:
                return 12;

            case YOGA:
                return 18;

            case CLIMBING:
                return 6;

            default:
                return  8;
        }
    }


}
