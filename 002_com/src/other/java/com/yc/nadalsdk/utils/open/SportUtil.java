/*
 * Static helpers for workout data: they classify sport type codes, convert speeds between
 * decimetres per second, km/h and seconds-per-km pace, format and round numbers through string
 * formatting, and debounce clicks. Two instance methods, reached through getInstance, parse a
 * workout's JSON record list with Gson and average its positive heart rate or step frequency
 * samples. The shared mutable state is the static lastClickTime read and written by
 * isClickTooFast, and the lazily created static instance.
 */
package com.yc.nadalsdk.utils.open;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.nadalsdk.bean.RecordDetailData;
import com.yc.nadalsdk.bean.WorkoutData;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 运动类工具类
 */

public class SportUtil {


    /**
     * 三种参数小数点后保留位数
     **/
    public static final int SPEED_ACCURACY = 2;
    public static final int DISTANCE_ACCURACY = 2;
    public static final int CALORIES_ACCURACY = 1;
    public static SportUtil instance;
    public static long lastClickTime;
    public static final int SWIM_TYPE_BREAST_STROKE = 1;//蛙泳
    public static final int SWIM_TYPE_FREE_STYLE = 2;//自由泳
    public static final int SWIM_TYPE_BUTTER_FLY = 3;//蝶泳
    public static final int SWIM_TYPE_BACK_STROKE = 4;//仰泳
    public static final int SWIM_TYPE_MEDLEY = 5;//混合泳
    /**
     * 转换泳姿类型
     */
    public static int convertSwimType(int type)
    {
        // Input codes are remapped rather than passed through: 1→free style (2), 2→breast stroke
        // (1), 3→back stroke (4), 4→butterfly (3), 5→medley (5). Any other code leaves 0, which
        // matches none of the SWIM_TYPE constants.
        int swimType = 0;
        switch (type) {
            case 1:
                swimType = SWIM_TYPE_FREE_STYLE;
                break;
            case 2:
                swimType = SWIM_TYPE_BREAST_STROKE;
                break;
            case 3:
                swimType = SWIM_TYPE_BACK_STROKE;
                break;
            case 4:
                swimType = SWIM_TYPE_BUTTER_FLY;
                break;
            case 5:
                swimType = SWIM_TYPE_MEDLEY;
                break;

        }
        return swimType;
    }

    /**
     * Created on first use; callers need it because the averaging methods below are instance
     * methods.
     */
    public static SportUtil getInstance() {
        if (instance == null) {
            instance = new SportUtil();
        }
        return instance;
    }

    //是否是gps运动
    public static boolean isGpsSport(int sportType) {
        return sportType == 1 || sportType == 35
                || sportType == 2 || sportType == 9;
    }

    //是否是跳绳运动
    public static boolean isJumpRopeSport(int sportType) {
        return sportType == 3;
    }
    //是否是划船机运动
    public static boolean isRowingMachingSport(int sportType) {
        if(sportType == 41){
            return true;
        }else {
            return false;
        }
    }
    //是否是椭圆机运动
    public static boolean isEllpticalTrainerSport(int sportType) {
        if(sportType == 31){
            return true;
        }else {
            return false;
        }
    }
    //是否是游泳运动
    public static boolean isSwimSport(int sportType) {
        return sportType == 4 || sportType == 141;
    }


    //判断点击过快
    public static boolean isClickTooFast() {
        long currentTime = System.currentTimeMillis();
        // On the first call lastClickTime is 0, so the interval is huge and the result is false.
        // The timestamp is updated even when true is returned, so taps 400 ms apart keep reporting
        // true.
        long timeInterval = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (timeInterval < 500) {
            return true;
        }
        return false;
    }

    /**
     * 转换pace成分钟的形式
     *
     * @param nPacePerMeter 单位:秒
     */
    public static String getMinutePace(int nPacePerMeter) {
        // 最大显示99'59"
        nPacePerMeter = Math.min(nPacePerMeter, 99 * 60 + 59);
        // Input is clamped to 5999 s first. Example: 330 s gives 5 and 30, which formatData pads
        // to "05'30''".
        int minutes = nPacePerMeter / 60;
        int seconds = nPacePerMeter % 60;

        StringBuilder buffer = new StringBuilder();
        buffer.append(formatData("" + minutes));
        buffer.append("'");
        buffer.append(formatData("" + seconds));
        buffer.append("''");
        return buffer.toString();
    }

    /**
     * 转换pace成分钟的形式
     *
     * @param pace 单位:秒
     */
    public static float getMinutePace2(int pace) {
        // 最大显示99'59"
        pace = Math.min(pace, 99 * 60 + 59);
        int minutes = pace / 60;
        int seconds = pace % 60;

        // Same clamp, but returns fractional minutes: 330 s gives 5 + 30/60 = 5.5.
        return minutes + seconds / 60f;
    }

    /**
     * 公里速度 (pace秒/km)
     *
     * @param nSpeedPerSec 分米/s
     */
    public static int speed2Pace(int nSpeedPerSec) {

        // Zero or negative speed returns 0, which also avoids dividing by zero below.
        if(nSpeedPerSec<=0){
            return 0;
        }
        // Multiplying by 0.1 turns dm/s into m/s, and 1000 divided by that is seconds per km.
        // Example: 25 dm/s is 2.5 m/s, which gives 400 s/km. The cast truncates any fraction.
        long resultPace = (long) (1f / (nSpeedPerSec * 0.1f) * 1000f);
        return (int) resultPace;
    }

    /**
     * km/h
     *
     * @param nSpeedPerSec 分米/s
     */
    public static float getKmSpeed(float nSpeedPerSec) {
        // 分米/s -> km/h
        float kmSpeed = roundingToFloat(SPEED_ACCURACY, nSpeedPerSec * 0.36f);
        // 1 dm/s is 0.1 m/s, or 0.36 km/h. Example: 25 dm/s gives 9.0 km/h, rounded to
        // SPEED_ACCURACY decimals.
        return kmSpeed;
    }

    /**
     * 获取速度
     */
    public static int getDecimetreSpeed(float speed) {
        // km/h -> 分米/s
        float a = speed * 10000f;
        // Inverse of getKmSpeed: 9 km/h gives 90000 / 3600 = 25 dm/s. The int cast truncates.
        float b = a / 3600f;
        // 单位：分米/s
        return (int) b;
    }

    public static String formatData(String data) {
        // Pads with one leading zero only when the length is odd. That gives two digits for 0–9
        // ("7" → "07"), which is the range getMinutePace produces after clamping.
        int length = data.length();
        if (length % 2 == 1) {
            return "0" + data;
        }
        return data;
    }

    // 获取单位为秒的pace
    public static int getSecondPace(float minutePace) {
        // Values at or above Integer.MAX_VALUE, including positive infinity, return 0 instead of
        // being parsed.
        if (minutePace >= Integer.MAX_VALUE) {
            return 0;
        } else {
            // Two-decimal formatting with US symbols guarantees a '.' separator, so the split
            // below yields the whole minutes and the hundredths.
            String pace = SportUtil.formatSimpleData(minutePace);
            int minute = Integer.parseInt(pace.split("\\.")[0]);
            // Hundredths of a minute are scaled to seconds. Example: 5.5 becomes "5.50", 50/100*60
            // = 30, and the method returns 5*60+30 = 330.
            int second = (int) (Integer.parseInt(pace.split("\\.")[1]) / 100f * 60 % 60);
            return minute * 60 + second;
        }
    }

    public static String formatSimpleData(float data) {
        return new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(data);
    }

    // 保留小数类型选择
    public static float roundingToFloat(int accuracy, double value) {
        float delta = 0.0f;
        // Accuracy outside 0–10 keeps "%.0f" with no delta.
        String formatStr = "%.0f";
        switch (accuracy) {
            case 0:
                formatStr = "%.0f";
                // Only accuracies 0–3 add this small delta before formatting, which nudges the
                // value upward; 4–10 format the raw value.
                delta = 0.000005f;
                break;
            case 1:
                formatStr = "%.1f";
                delta = 0.000005f;
                break;
            case 2:
                formatStr = "%.2f";
                delta = 0.000005f;
                break;
            case 3:
                formatStr = "%.3f";
                delta = 0.000005f;
                break;
            case 4:
                formatStr = "%.4f";
                break;
            case 5:
                formatStr = "%.5f";
                break;
            case 6:
                formatStr = "%.6f";
                break;
            case 7:
                formatStr = "%.7f";
                break;
            case 8:
                formatStr = "%.8f";
                break;
            case 9:
                formatStr = "%.9f";
                break;
            case 10:
                formatStr = "%.10f";
                break;
        }
        // Locale.US keeps '.' as the decimal point so Float.valueOf can parse the formatted text.
        // Example: accuracy 2 and 3.14159 give "3.14", then 3.14f.
        return Float.valueOf(String.format(Locale.US, formatStr, value + delta));
    }

    /**
     * 获取平均心率
     *
     */
    public int getAvgHeartRate(WorkoutData workoutData) {
        int heartRate = 0;
        int mMaxHeartRate = Integer.MIN_VALUE;
        int mMinHeartRate = Integer.MAX_VALUE;
        List<RecordDetailData> list=new ArrayList<>();
        // A null or empty JSON string leaves the list empty, so the method returns 0.
        if(!TextUtils.isEmpty(workoutData.getRecordDetailDataList())){
            Gson gson = new Gson();
            Type type = new TypeToken<List<RecordDetailData>>() {
            }.getType();
            list = gson.fromJson(workoutData.getRecordDetailDataList(), type);
        }

        // The null check also covers a null result from Gson.
        if (list != null && list.size() > 0) {
            int iSum = 0;
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                int hr = list.get(i).getHeartRate();
                // Only positive samples count. Example: samples 0, 120, 131 give (120+131)/2 =
                // 125, truncated by integer division.
                if(hr > 0){
                    mMinHeartRate = Math.min(mMinHeartRate, hr);
                    mMaxHeartRate = Math.max(mMaxHeartRate, hr);
                    iSum = iSum + hr;
                    count++;
                }

            }
            // If no sample is positive, count stays 0 and the guard keeps the result 0 instead of
            // dividing by zero.
            if(count > 0)
                heartRate = iSum / count;
        }
        return heartRate;
    }
    /**
     * 获取平均步频
     */
    public int getAvgStepFrequency(WorkoutData workoutData) {
        int stepFrequency = 0;
        // The record JSON is parsed again here, independently of getAvgHeartRate.
        List<RecordDetailData> list=new ArrayList<>();
        if(!TextUtils.isEmpty(workoutData.getRecordDetailDataList())){
            Gson gson = new Gson();
            Type type = new TypeToken<List<RecordDetailData>>() {
            }.getType();
            list = gson.fromJson(workoutData.getRecordDetailDataList(), type);
        }
        if (list != null && list.size() > 0) {
            int iSum = 0;
            int count = 0;
            int mMaxSF = Integer.MIN_VALUE;
            int mMinSF = Integer.MAX_VALUE;
            for (int i = 0; i < list.size(); i++) {
                int sf = list.get(i).getStepFrequency();
                // Non-positive step frequencies are skipped, as with heart rate. Example: 0, 160,
                // 170 average to 165.
                if (sf > 0) {
                    mMinSF = Math.min(mMinSF, sf);
                    mMaxSF = Math.max(mMaxSF, sf);
                    iSum = iSum + sf;
                    count++;
                }

            }
            // Without a positive sample the result stays 0; the integer division truncates.
            if (count > 0)
                stepFrequency = iSum / count;
        }
        return stepFrequency;
    }

}
