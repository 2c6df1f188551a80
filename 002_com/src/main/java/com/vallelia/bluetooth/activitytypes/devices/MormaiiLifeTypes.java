/*
 * Handles the ten sport type numbers this device family recognises, converting them in both
 * directions and folding a chosen list into QuickSportMode flags. getMormaiiLifeQuickMode sends
 * each entry through convertTechnosTypeToMormaiiLifeType and switches on the result to set one
 * flag per sport. Both converters return every number unchanged, including ones outside the ten
 * labels. The complete and partial lists together hold exactly those ten numbers.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import com.vallelia.ble.protocol.model.QuickSportMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mormaii Life Sports Types
 */
public class MormaiiLifeTypes {
    /**
     * 下面是默认的运动标识
     */
    private final int  RUNNING               = 2;
    /**
     * Compile-time constant values let these instance fields act as case labels; there is no
     * constant here for 21, 22, 24 or 29, so those sports have no case anywhere in this class.
     */
    private final int  TRAINING              = 9;
    private final int  YOGA                  = 18;
    private final int  WALKING               = 1;
    private final int  HIKING                = 4;
    private final int  CLIMBING              = 6;
    private final int  SPINNING              = 10;
    private final int  TREADMILL             = 12;
    private final int  BIKE                  = 3;
    private final int  NONE                  = 8;

    /**
     * 快速模式支持的设备运动类型集合
     */
    public final List<Integer> SPORT_LIST_COMPLETE = new ArrayList<>(
            Arrays.asList(WALKING, RUNNING, BIKE, HIKING,NONE));

    /**
     * 快速模式支持的设备运动类型集合
     */
    public final List<Integer> SPORT_LIST_PARCIAL = new ArrayList<>(
            Arrays.asList(CLIMBING, TRAINING, SPINNING, TREADMILL, YOGA));


    public QuickSportMode getMormaiiLifeQuickMode(ArrayList<Integer> technosTypes){
        // Empty input returns a new QuickSportMode with nothing set; a null list or a null element
        // throws NullPointerException.
        if (technosTypes.size()>0){
            QuickSportMode quickSportMode = new QuickSportMode();
            for (int value:technosTypes) {
                int technosType = convertTechnosTypeToMormaiiLifeType(value);
                // Only the ten constants have cases, so input [2, 21, 29] sets just the run flag
                // and drops 21 and 29 without error.
                switch (technosType){
                    case WALKING:
                        quickSportMode.sport_type0_walk = true;
                        break;
                        case RUNNING:
                        quickSportMode.sport_type0_run = true;
                        break;
                        case BIKE:
                        quickSportMode.sport_type0_by_bike = true;
                        break;
                        case HIKING:
                        quickSportMode.sport_type0_on_foot = true;
                        break;
                        case CLIMBING:
                        quickSportMode.sport_type0_mountain_climbing = true;
                        break;
                        case SPINNING:
                        quickSportMode.sport_type1_spinning = true;
                        break;
                        case TREADMILL:
                        quickSportMode.sport_type1_treadmill = true;
                        break;
                        case TRAINING:
                        quickSportMode.sport_type1_fitness = true;
                        break;
                        case YOGA:
                        quickSportMode.sport_type2_yoga = true;
                        break;
                        case NONE:
                        quickSportMode.sport_type0_other = true;
                        break;
                }
            }
            // A new object per call means no flags leak between calls.
            return quickSportMode;
        }
        return new QuickSportMode();
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getMormaiiLifeParcialList(){
        // Returns the live field, so changes made through it persist for this instance.
        return SPORT_LIST_PARCIAL;
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getMormaiiLifeCompleteList(){
        return SPORT_LIST_COMPLETE;
    }


    public int convertMormaiiLifeTypeToTechnosType(int mormaiiLifeType){
        // Each label maps to a constant of the same value, e.g. 12 returns TREADMILL, which is 12.
        switch (mormaiiLifeType){
            case 1:
                // 步行
                return WALKING;
            case 2:
                // 跑步
                return RUNNING;
            case 3:
                // 骑行
                return BIKE;
            case 4:
                // 登山
                return HIKING;
            case 6:
                // 爬山
                return CLIMBING;
            case 8:
                // 无
                return NONE;
            case 9:
                // 健身
                return TRAINING;
            case 10:
                // 动感单车
                return SPINNING;
            case 12:
                // 跑步机
                return TREADMILL;
            case 18:
                // 瑜伽
                return YOGA;
            default:
                // Any other number, such as 21, is returned as given rather than rejected.
                return mormaiiLifeType;
        }
    }

    public int convertTechnosTypeToMormaiiLifeType(int technosType){
        // Same table as above; getMormaiiLifeQuickMode relies on it, so an edit here changes which
        // flag an input sets.
        switch (technosType){
            case 1:
                // 步行
                return WALKING;
            case 2:
                // 跑步
                return RUNNING;
            case 3:
                // 骑行
                return BIKE;
            case 4:
                // 登山
                return HIKING;
            case 6:
                // 爬山
                return CLIMBING;
            case 8:
                // 无
                return NONE;
            case 9:
                // 健身
                return TRAINING;
            case 10:
                // 动感单车
                return SPINNING;
            case 12:
                // 跑步机
                return TREADMILL;
            case 18:
                // 瑜伽
                return YOGA;
            default:
                // Unlabelled numbers pass through here, then find no case in
                // getMormaiiLifeQuickMode and are ignored there.
                return technosType;
        }
    }
}
