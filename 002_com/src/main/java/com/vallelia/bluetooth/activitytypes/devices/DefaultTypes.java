/*
 * Maps incoming sport type numbers to device sport numbers and turns a chosen set of them into the
 * flags of a QuickSportMode. Callers convert single numbers through getDefaultType, or hand a
 * whole list to getDefaultQuickMode. That method runs each entry through the same private
 * converter and then switches on the result to set one flag per recognised sport. The two public
 * lists split the fourteen recognised numbers into groups of five and nine, and the getters hand
 * out those same list instances.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import com.vallelia.ble.protocol.model.QuickSportMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 通用设备运动类型转换类，该配置是基于固定的运动类型进行转换
 *
 */
public class DefaultTypes {

    /**
     * 下面是默认的运动标识
     */
    private final int  RUNNING               = 2;
    /**
     * These fields are final and set from constants, so Java treats them as constant variables,
     * which is what lets the switch statements below use them as case labels; giving one a
     * non-constant initializer would stop this file compiling.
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


    /**
     * 运动映射类型索引
     */
    public int getDefaultType(int technosType) {
        // The converter maps every number to itself, so getDefaultType(18) returns 18 and an
        // unknown number such as 5 also comes back as 5.
        return convertTechnosTypeToDefaultType(technosType);
    }

    /**
     *  快速模式运动设置
     */
    public QuickSportMode getDefaultQuickMode(ArrayList<Integer> technosTypes){
        // A null list throws NullPointerException here, and a null element throws when unboxed in
        // the loop; an empty list skips to the fresh, untouched QuickSportMode at the end.
        if (technosTypes.size()>0){
            QuickSportMode quickSportMode = new QuickSportMode();
            for (int value:technosTypes) {
                int defaultType = convertTechnosTypeToDefaultType(value);
                // Numbers with no case, such as 5, set nothing and are skipped, and duplicates
                // just set the same flag again, so [1, 1, 5, 21] yields only the walk and
                // basketball flags.
                switch (defaultType){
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
            return quickSportMode;
        }
        return new QuickSportMode();
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getDefaultParcialList(){
        // The same list object is returned on every call, so a caller that adds or removes entries
        // changes what later calls on this instance see.
        return SPORT_LIST_PARCIAL;
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getDefaultCompleteList(){
        return SPORT_LIST_COMPLETE;
    }

    /**
     * 运动类型索引转换成设备支持的运动类型索引
     */
    private int convertTechnosTypeToDefaultType(int technosType){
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
            // Unknown numbers pass through unchanged rather than failing, so the result is never
            // an error value.
            default:
                return technosType;
        }
    }
}
