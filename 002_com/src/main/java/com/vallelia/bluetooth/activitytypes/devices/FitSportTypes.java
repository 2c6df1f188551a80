/*
 * Converts sport type numbers in both directions for this device family and builds a
 * QuickSportMode whose flags mark the sports a caller picked. getFitSportQuickMode runs each input
 * through convertTechnosTypeToFitSportType and switches on the result, so the converter decides
 * which flag, if any, each entry sets. Both converters map each of the fourteen labelled numbers
 * to the same number and return any other number unchanged, so the two directions undo each other
 * for every int. The complete and partial lists together hold exactly the fourteen numbers the
 * quick-mode switch recognises.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import com.vallelia.ble.protocol.model.QuickSportMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FitSportTypes {

    /**
     * 下面是默认的运动标识
     */
    private final int  RUNNING               = 2;
    /**
     * Final fields with constant initializers are constant variables in Java, which allows them as
     * case labels below; each one also equals the number its converter case maps from.
     */
    private final int  TRAINING              = 9;
    private final int  YOGA                  = 18;
    private final int  WALKING               = 1;
    private final int  HIKING                = 4;
    private final int  CLIMBING              = 6;
    private final int  SPINNING              = 10;
    private final int  TREADMILL             = 12;
    private final int  BASKETBALL            = 21;
    private final int  FOOTBALL              = 22;
    private final int  TENNIS                = 24;
    private final int  BIKE                  = 3;
    private final int  DANCING               = 29;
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
            Arrays.asList(CLIMBING, TRAINING, SPINNING, TREADMILL, YOGA,
                    BASKETBALL, FOOTBALL, TENNIS, DANCING));


    public QuickSportMode getFitSportQuickMode(ArrayList<Integer> technosTypes){
        // An empty list skips the loop and returns a new QuickSportMode with no flag set here; a
        // null list throws NullPointerException on size(), and a null element throws when unboxed.
        if (technosTypes.size()>0){
            QuickSportMode quickSportMode = new QuickSportMode();
            for (int value:technosTypes) {
                int technosType = convertTechnosTypeToFitSportType(value);
                // For input [2, 10, 5], 2 sets run and 10 sets spinning, while 5 matches no case
                // and is ignored, so one unknown number never fails the whole request.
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
                    case BASKETBALL:
                        quickSportMode.sport_type2_basketball = true;
                        break;
                    case FOOTBALL:
                        quickSportMode.sport_type2_footballl = true;
                        break;
                    case NONE:
                        quickSportMode.sport_type0_other = true;
                        break;
                    case TENNIS:
                        quickSportMode.sport_type2_tennis = true;
                        break;
                    case DANCING:
                        quickSportMode.sport_type3_dance = true;
                        break;
                }
            }
            // Each call builds a fresh object, so flags from a previous call never carry over.
            return quickSportMode;
        }
        return new QuickSportMode();
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getFitSportParcialList(){
        // This returns the field itself, not a copy, so edits by a caller show up in later calls
        // on the same instance.
        return SPORT_LIST_PARCIAL;
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getFitSportCompleteList(){
        return SPORT_LIST_COMPLETE;
    }


    public int convertFitSportTypeToTechnosType(int fitSportType){
        // Each case returns a constant equal to its label, e.g. 24 returns TENNIS, which is 24;
        // keep the constant and the label in step or the round trip with the method below no
        // longer returns the starting number.
        switch (fitSportType){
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
            case 21:
                // 篮球
                return BASKETBALL;
            case 22:
                // 足球
                return FOOTBALL;
            case 24:
                // 网球
                return TENNIS;
            case 29:
                // 舞蹈
                return DANCING;
            default:
                // Numbers outside the fourteen labels come back as given, e.g. 5 returns 5.
                return fitSportType;
        }
    }

    public int convertTechnosTypeToFitSportType(int technosType){
        // Mirrors the switch above label for label; getFitSportQuickMode depends on this method,
        // so a change here changes which quick-mode flag each input sets.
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
            case 21:
                // 篮球
                return BASKETBALL;
            case 22:
                // 足球
                return FOOTBALL;
            case 24:
                // 网球
                return TENNIS;
            case 29:
                // 舞蹈
                return DANCING;
            default:
                return technosType;
        }
    }
}
