/*
 * Translates settings objects and values from React Native into device configuration beans and
 * writes each one through the given UteBleConnection. Each public method either builds a bean or
 * calls a connection setter directly, then resolves the Promise. Most resolve without inspecting
 * the connection call's result, while setSpo2AutomaticCheck checks isSuccess and setDeviceUnits
 * rejects if any step throws. Shared private helpers handle the time format, the distance unit,
 * lenient integer parsing of "HH:mm" parts and the weekday bitmask. The class keeps no state, so
 * its methods can be called in any order.
 */
package com.galtavex.bluetooth.usersettings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.helpers.DateHelpers;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class UserSettingsManager {

  /**
   * Shares set12HourFormatOnly with setDeviceUnits, so both paths send the same TimeDisplay.
   */
  public void set12HourFormat(UteBleConnection connection, boolean onOff, Promise promise){
    set12HourFormatOnly(connection, onOff);
    promise.resolve(null);
  }

  public void setGestureControl(UteBleConnection connection, boolean onOff, Promise promise){
    connection.setScreenAutoLight(onOff);
    promise.resolve(null);
  }

  /**
   * Reads only distance_unit: a value containing "km" selects length unit 0, and any other value
   * selects 1.
   */
  public void setDistanceUnit(UteBleConnection connection, ReadableMap newUnit, Promise promise) {
    String unit = newUnit.getString("distance_unit");
    setDistanceUnitOnly(connection, unit);
    promise.resolve(null);
  }

  // User Settings
  public void setDeviceUnits(UteBleConnection connection, ReadableMap deviceUnits, Promise promise) {
    // Any exception from reading the map or from a connection call becomes a rejection carrying
    // its message, so this method always settles the promise.
    try {
      String weightUnit = deviceUnits.getString("weight_unit");
      // These are substring matches: "kg" anywhere counts as kilograms and everything else, null
      // included, does not. The Celsius check below likewise matches only a lowercase "c".
      int isWeightUnitKg = weightUnit != null && weightUnit.contains("kg") ? 1 : 0;

      String distanceUnit = deviceUnits.getString("distance_unit");

      String tempUnit = deviceUnits.getString("temp_unit");
      int isTemperatureUnitCelsius = tempUnit != null && tempUnit.contains("c") ? 1 : 0;

      // A missing am_pm_format key counts as false instead of throwing.
      boolean isAmPmFormat = deviceUnits.hasKey("am_pm_format") && deviceUnits.getBoolean("am_pm_format") ? true : false;

      if (isWeightUnitKg == 1) {
        connection.setLengthUnits(0);
      } else {
        connection.setLengthUnits(1);
      }

      if (isTemperatureUnitCelsius == 1) {
        connection.setTemperatureUnit(0);
      } else {
        connection.setTemperatureUnit(1);
      }

      set12HourFormatOnly(connection, isAmPmFormat);
      setDistanceUnitOnly(connection, distanceUnit);

      promise.resolve(null);
    } catch (Exception e) {
      promise.reject("-1", e.getMessage());
    }
  }

  public void setNotDisturb(UteBleConnection connection, ReadableMap notDisturb, Promise promise) {
    String startHour = notDisturb.getString("startHour");
    String endHour = notDisturb.getString("endHour");
    boolean enabled = notDisturb.getBoolean("enabled");
    DoNotDisturbInfo info = new DoNotDisturbInfo();

    // A blank or missing start or end time switches the all-day mode instead of setting a timed
    // window.
    if (startHour == null || startHour.isEmpty() || endHour == null || endHour.isEmpty()) {
      info.setAllDayEnable(enabled);
      connection.setDoNotDisturb(info);
      promise.resolve(null);
      return;
    }

    // When times are present but the setting is disabled, only timing is switched off; hours,
    // minutes and the message and vibration flags are left unset.
    if (!enabled) {
      info.setTimingEnable(false);
      connection.setDoNotDisturb(info);
      promise.resolve(null);
      return;
    }

    info.setTimingEnable(true);

    // Expects "HH:mm", so "22:30" gives hour 22 and minute 30. A string without a colon throws
    // ArrayIndexOutOfBoundsException, and a non-numeric part becomes 0 via parseToInt.
    String[] fromHours = startHour.split(":");
    String[] toHours = endHour.split(":");
    info.setFromTimeHour(parseToInt(fromHours[0]));
    info.setFromTimeMinute(parseToInt(fromHours[1]));

    info.setToTimeHour(parseToInt(toHours[0]));
    info.setToTimeMinute(parseToInt(toHours[1]));

    info.setCloseMessageRemind(true);
    info.setCloseVibration(true);

    connection.setDoNotDisturb(info);
    promise.resolve(null);
  }

  public void setHeartRateAutomaticCheck(UteBleConnection connection, boolean automaticHeartRate, Promise promise) {
    connection.setContinuousHeartRate(automaticHeartRate);
    promise.resolve(null);
  }

  public void setStressAutomaticCheck(UteBleConnection connection, ReadableMap automaticStress, Promise promise) {
    boolean enabled = automaticStress.getBoolean("enabled");
    int interval = automaticStress.getInt("interval");
    AutoStressConfig config = new AutoStressConfig();
    config.setEnable(enabled);
    config.setInterval(interval);
    connection.setAutoStress(config);
    promise.resolve(null);
  }

  public void setGoals(UteBleConnection connection, int calories, int distance, int steps, Promise promise) {
    MotionGoalConfig config = new MotionGoalConfig();
    config.setGoalType(1);
    config.setGoalStep(steps);
    config.setGoalCalorie(calories);
    config.setGoalDistance(distance);
    connection.setMotionGoal(config);
    promise.resolve(null);
  }

  public void setUserInfo(UteBleConnection connection, ReadableMap userInfo, Promise promise) {
    int year = userInfo.getInt("year");
    int month = userInfo.getInt("month");
    int day = userInfo.getInt("day");
    int weight = userInfo.getInt("weight");
    int height = userInfo.getInt("height");

    String gender = userInfo.getString("gender");
    // Any gender string starting with a lowercase "m" maps to gender 1 and everything else to 2. A
    // null gender throws NullPointerException.
    boolean isMan = Objects.requireNonNull(gender).startsWith("m");

    Date birthdate = DateHelpers.getDateOnDay(year, month, day);
    // Age is derived from today's date and the birthday through DateHelpers, and both the age and
    // the birthday are sent.
    int age = DateHelpers.getDifferenceYears(new Date(), birthdate);

    UserPhysicalInfo uteUserInfo = new UserPhysicalInfo();

    uteUserInfo.setGender(isMan ? 1 : 2);
    uteUserInfo.setAge(age);
    uteUserInfo.setBirthday(year, month, day);
    uteUserInfo.setHeight(height);
    uteUserInfo.setWeight(weight);

    connection.setUserPhysicalInfo(uteUserInfo);

    promise.resolve(null);
  }

  public void setWalkReminder(UteBleConnection connection, ReadableMap reminder, Promise promise) {
    boolean onOff = reminder.getBoolean("onOff");

    String startHour = reminder.getString("startHour");
    String[] startTime = Objects.requireNonNull(startHour).split(":");

    String endHour = reminder.getString("endHour");
    String[] endTime = Objects.requireNonNull(endHour).split(":");

    ReadableMap repeat = reminder.getMap("repeat");
    // Folds the seven weekday flags into a bitmask, so monday plus friday gives 2 + 32 = 34.
    int cyclePeriod = getWalkReminderCyclePeriod(Objects.requireNonNull(repeat));

    // The interval defaults to 1 when absent and is multiplied by 60 below, so 30 sends 1800.
    int interval = (reminder.hasKey("interval")) ? reminder.getInt("interval") : 1;

    ActivityRemind activityRemind = new ActivityRemind();

    activityRemind.setEnable(onOff);
    activityRemind.setFromTimeHour(parseToInt(startTime[0]));
    activityRemind.setFromTimeMinute(parseToInt(startTime[1]));
    activityRemind.setToTimeHour(parseToInt(endTime[0]));
    activityRemind.setToTimeMinute(parseToInt(endTime[1]));
    activityRemind.setCyclePeriod(cyclePeriod);
    activityRemind.setRemindInterval(interval * 60);

    connection.setActivityRemind(activityRemind);

    promise.resolve(null);
  }

  public void setScreenTime(UteBleConnection connection, int time, Promise promise) {
    connection.setScreenOnDuration(time);
    promise.resolve(null);
  }

  public void setMenstrual(UteBleConnection connection, ReadableMap menstrual, Promise promise) {
    // This is Unix seconds cast to int, and every period time below is an offset from this moment.
    int timeStamp = (int) (System.currentTimeMillis() / 1000L);
    int oneDaySec = 24 * 60 * 60;
    int menstrualDays = 5;
    int cycleDays = 28;

    MenstrualCycleData cycleData = new MenstrualCycleData();

    cycleData.setHistoryCycleSize(1);
    cycleData.setFutureCycleSize(1);
    cycleData.setModifyTime(timeStamp);
    cycleData.setManualMenstrualDays(menstrualDays);
    cycleData.setManualCycleDays(cycleDays);

    List<MenstrualCycleData.MenstrualData> list = new ArrayList<>();
    MenstrualCycleData.MenstrualData menstrualdata = new MenstrualCycleData.MenstrualData();

    // Builds one fixed manual cycle starting now. The period ends 6 days later (6 × 86400 = 518400
    // s) and the fertile window runs from day 9 to day 18, alongside the 28-day cycle and 5-day
    // period constants.
    menstrualdata.setMenstrualStartTime(timeStamp);
    menstrualdata.setMenstrualEndTime(timeStamp + 6 * oneDaySec);
    menstrualdata.setEasyToPregnantStartTime(timeStamp + 9 * oneDaySec);
    menstrualdata.setEasyToPregnantEndTime(timeStamp + 18 * oneDaySec);
    menstrualdata.setCycleDays(cycleDays);
    menstrualdata.setIsManual(true);

    list.add(menstrualdata);
    cycleData.setMenstrualDataList(list);

    connection.setMenstrualCycleData(cycleData);
    promise.resolve(null);
  }

  public void setSpo2AutomaticCheck(UteBleConnection connection, ReadableMap automaticSpo2, Promise promise) {
    boolean automaticSpo2Enabled = automaticSpo2.getBoolean("automaticSpo2Enabled");
    // Unlike most setters here, this one rejects when the connection reports failure.
    if(connection.setContinuousBloodOxygen(automaticSpo2Enabled).isSuccess()){
      promise.resolve(null);
    } else {
      promise.reject("-1", "setContinuousBloodOxygen failed.");
    }
  }

  /**
   * Only distance units containing "km" map to 0; anything else, including null, maps to 1.
   */
  private void setDistanceUnitOnly(UteBleConnection connection, String distanceUnit) {
    int isDistanceUnitKm = distanceUnit != null && distanceUnit.contains("km") ? 1 : 0;
    if (isDistanceUnitKm == 1) {
      connection.setLengthUnits(0);
    } else {
      connection.setLengthUnits(1);
    }
  }

  private void set12HourFormatOnly(UteBleConnection connection, boolean onOff) {
    TimeDisplay timeDisplay = new TimeDisplay();
    timeDisplay.setDateFormat(3);
    timeDisplay.setTimeFormat(onOff ? 1 : 2);
    connection.setTimeDisplay(timeDisplay);
  }

  /**
   * This is a lenient parse: malformed text such as "ab" yields 0 instead of throwing. A null
   * string also yields 0, because Integer.parseInt throws NumberFormatException for null.
   */
  private int parseToInt(String text) {
    try {
      return Integer.parseInt(text);
    } catch (NumberFormatException err) {
      return 0;
    }
  }

  /**
   * Each selected day adds its own distinct bit from the table above, so the sum equals a bitwise
   * OR. No days gives 0 and all seven give 127.
   */
  private int getWalkReminderCyclePeriod(ReadableMap repeat) {
    // 0x01: Sun, 0x02: Mon, 0x04: Tue, 0x08: Wed, 0x10: Thur, 0x20: Fri, 0x40: Sat
    int daysWeek = 0;

    if (repeat.getBoolean("sunday")) {
      daysWeek += 1;
    }
    if (repeat.getBoolean("monday")) {
      daysWeek += 2;
    }
    if (repeat.getBoolean("tuesday")) {
      daysWeek += 4;
    }
    if (repeat.getBoolean("wednesday")) {
      daysWeek += 8;
    }
    if (repeat.getBoolean("thursday")) {
      daysWeek += 16;
    }
    if (repeat.getBoolean("friday")) {
      daysWeek += 32;
    }
    if (repeat.getBoolean("saturday")) {
      daysWeek += 64;
    }
    return daysWeek;
  }
}
