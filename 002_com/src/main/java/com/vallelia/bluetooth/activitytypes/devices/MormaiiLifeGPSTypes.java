/*
 * Translates between incoming sport type numbers and this device's own numbers, which differ for
 * several sports. It also builds an ordered SportModeSort from a list of incoming numbers.
 * getMormaiiLifeGPSSportModeSort converts each entry with convertTechnosTypeToMormaiiLifeGPSType
 * and records its 1-based position, so the output keeps the caller's order. The two convert
 * methods undo each other for the sixteen labelled numbers, and every other number passes through
 * both unchanged.
 */
package com.vallelia.bluetooth.activitytypes.devices;

import com.vallelia.ble.protocol.model.SportModeSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MormaiiLifeGPSTypes {
    /**
     * 下面是默认的运动标识
     */
    private final int  RUNNING               = 48;
    /**
     * Several device numbers differ from the incoming ones, e.g. running is 48 here but arrives as
     * 2, while others such as FOOTBALL keep the same value on both sides.
     */
    private final int  FOOTBALL              = 22;
    private final int  WALKING               = 52;
    private final int  TREADMILL             = 12;
    private final int  NONE                  = 8;
    private final int  BIKE                  = 50;
    private final int  SWIM                  = 54;
    private final int  SUP                   = 188;
    private final int  BEACH_TENNIS          = 24;
    private final int  YOGA                  = 18;
    private final int  CROSSFIT              = 198;
    private final int  TRAINING              = 16;
    private final int  SPINNING              = 10;
    private final int  VOLLEY                 = 23;
    private final int  SURF                   = 170;
    private final int  FOOTVOLLEY             = 187;

    /**
     * 快速模式支持的设备运动类型集合
     */
    public final List<Integer> SPORT_LIST_COMPLETE = new ArrayList<>(
            Arrays.asList(RUNNING, FOOTBALL, WALKING, TREADMILL, BIKE, SWIM));

    /**
     * 快速模式支持的设备运动类型集合
     */
    public final List<Integer> SPORT_LIST_PARCIAL = new ArrayList<>(
            Arrays.asList(NONE, SUP, BEACH_TENNIS, YOGA, CROSSFIT, TRAINING, SPINNING,VOLLEY, SURF, FOOTVOLLEY));


    public SportModeSort getMormaiiLifeGPSSportModeSort(ArrayList<Integer> technosTypes){
        SportModeSort sportModeSort = new SportModeSort();
        // The array is sized to the input, so an empty list gives an empty items array rather than
        // null, and a null list throws NullPointerException.
        SportModeSort.SportModeSortItem[] items
                = new SportModeSort.SportModeSortItem[technosTypes.size()];
        int index = 0;
        for (int value:technosTypes) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.type = convertTechnosTypeToMormaiiLifeGPSType(value);
            // 排序索引从 1 开始
            item.index = ++index;
            // index has already been incremented, so index - 1 is the 0-based slot; for input [1,
            // 2] this stores {type 52, index 1} at 0 and {type 48, index 2} at 1.
            items[index - 1 ] = item;
        }
        sportModeSort.items = items;
        return sportModeSort;
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getMormaiiLifeGPSParcialList(){
        return SPORT_LIST_PARCIAL;
    }

    /**
     * 快速模式运动类型集合
     */
    public List<Integer> getMormaiiLifeGPSCompleteList(){
        return SPORT_LIST_COMPLETE;
    }


    public int convertMormaiiLifeGPSTypeToTechnosType(int mormaiiLifeGPSType){
        switch (mormaiiLifeGPSType){
            case WALKING:
                // 步行
                return 1;
            case RUNNING:
                // 跑步
                return 2;
            case BIKE:
                // 骑行
                return 3;
            case NONE:
                // 无
                return NONE;
            case TRAINING:
                // 健身
                return 9;
            case SPINNING:
                // 动感单车
                return SPINNING;
            case TREADMILL:
                // 跑步机
                return 12;
            case YOGA:
                // 瑜伽
                return 18;
            case FOOTBALL:
                // 足球
                return 22;
            case VOLLEY:
                // 排球
                return 23;
            // Beach tennis is 24 on the device but 75 on the other side, so 24 returns 75, and the
            // method below turns 75 back into 24.
            case BEACH_TENNIS:
                // 沙滩网球
                return 75;
            case SUP:
                // SUP
                return SUP;
            case CROSSFIT:
                // 功能性训练
                return CROSSFIT;
            case SURF:
                // 冲浪
                return SURF;
            case SWIM:
                // 游泳
                return SWIM;
            case FOOTVOLLEY:
                // 足排球
                return FOOTVOLLEY;
            default:
                // Numbers with no label, e.g. 2, come back unchanged.
                return mormaiiLifeGPSType;
        }
    }

    public int convertTechnosTypeToMormaiiLifeGPSType(int technosType){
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
            case 22:
                // 足球
                return FOOTBALL;
            case 23:
                // 排球
                return VOLLEY;
            // Only 75 reaches the beach tennis case; an input of 24 falls to the default and comes
            // back as 24.
            case 75:
                // 沙滩网球
                return BEACH_TENNIS;
            case SUP:
                // SUP
                return SUP;
            case CROSSFIT:
                // 功能性训练
                return CROSSFIT;
            case SURF:
                // 冲浪
                return SURF;
            case SWIM:
                // 游泳
                return SWIM;
            case FOOTVOLLEY:
                // 足排球
                return FOOTVOLLEY;
            default:
                return technosType;
        }
    }
}
