/*
 * Turns settings maps from the React Native bridge into watch commands on a CRPBleConnection and
 * settles the caller's Promise. Most setters send a command and resolve at once, without waiting
 * for the watch. The walk reminder and gesture control setters query the watch afterwards and
 * compare its reply with the request. Stress checking and world clocks park the promise in
 * CRPQueueManager under a CRPQueueCode, and a later callback resolves it. User info is also cached
 * in SharedPreferences, where getCachedUserInfo reads it and removeCachedUserInfo clears it.
 */
package com.lorsalio.bluetooth.usersettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.lorsalio.bluetooth.promiseManager.CRPQueueCode;
import com.lorsalio.bluetooth.promiseManager.CRPQueueManager;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;
import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSupportWorldClockInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.bean.CRPWorldClockInfo;
import com.crrepa.ble.conn.listener.CRPWorldClockListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.helpers.DateHelpers;

import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CRPUserSettingsManager {

    private static final String TAG = CRPUserSettingsManager.class.getSimpleName();
    /**
     * Preferences file name shared by saveUserInfoCache, getCachedUserInfo and
     * removeCachedUserInfo, so all three act on the same store.
     */
    private static final String KEY_USER_INFO_PREFERENCES = TAG + "_user_info";

    /**
     * The only instance state: written by setStressAutomaticCheck and read when the watch answers.
     * If two requests overlap, the answer is compared with the newer request.
     */
    private boolean latestStressAutomaticCheckEnabled;

    public void setUserInfo(ReadableMap userInfo, CRPBleConnection crpBleConnection, Context context, Promise promise) {
        int weight = userInfo.getInt("weight");
        int height = userInfo.getInt("height");
        int year = userInfo.getInt("year");
        int month = userInfo.getInt("month");
        int day = userInfo.getInt("day");
        String genderString = userInfo.getString("gender");
        // A gender string containing a lowercase "m" but no lowercase "f" maps to 0 and anything
        // else to 1. A null gender throws NullPointerException before anything is sent or cached.
        int gender = Objects.requireNonNull(genderString).contains("m") && !genderString.contains("f") ? 0 : 1;

        Date date = DateHelpers.getDateOnDay(year, month, day);

        // Age in whole years from the birth date to today, so the watch only ever receives an age,
        // never the birth date itself.
        int age = DateHelpers.getDifferenceYears(new Date(), date);
        CRPUserInfo crpUserInfo = new CRPUserInfo(weight, height, gender, age);

        // The command is sent before caching, and the promise resolves with no acknowledgement
        // from the watch. There is no try/catch, so exceptions reach the caller instead of
        // rejecting.
        crpBleConnection.sendUserInfo(crpUserInfo);

        saveUserInfoCache(crpUserInfo, context);

        promise.resolve(null);
    }

    /**
     * Every failure inside the try, such as a missing key or a failed parse, rejects with code
     * "-1". A state mismatch reported by the watch rejects with code "1" instead.
     */
    public void setWalkReminder(ReadableMap walkReminder, String deviceName, CRPBleConnection crpBleConnection, Promise promise) {
        try {
            boolean isEnabled = walkReminder.getBoolean("onOff");
            // Only CONDOR_SMART1 devices receive the interval, step and hour settings. Other
            // devices only get the on/off toggle below.
            if (AvailableDevices.CONDOR_SMART1.checkIsDevice(deviceName)) {
                int interval = walkReminder.getInt("interval");
                int stepPerHour = walkReminder.getInt("stepPerHour");
                String startHour = walkReminder.getString("startHour");
                String endHour = walkReminder.getString("endHour");

                // Validate the startHour
                if (startHour == null || startHour.isEmpty()) {
                    startHour = "08:00"; // Set default value
                } else if (!startHour.matches("^\\d{2}:\\d{2}$")) {
                    promise.reject("-1", "Invalid startHour");
                    return;
                }
                // Validate the endHour
                if (endHour == null || endHour.isEmpty()) {
                    endHour = "08:00"; // Set default value
                } else if (!endHour.matches("^\\d{2}:\\d{2}$")) {
                    promise.reject("-1", "Invalid endHour");
                    return;
                }
                String[] startHourSplit = startHour.split(":");
                int startHourInt = Integer.parseInt(startHourSplit[0]);
                int startHourMinute = Integer.parseInt(startHourSplit[1]);

                String[] endHourSplit = endHour.split(":");
                int endHourInt = Integer.parseInt(endHourSplit[0]);
                int endHourMinute = Integer.parseInt(endHourSplit[1]);

                // Values are narrowed to byte, so anything above 127 wraps around. For example, a
                // stepPerHour of 200 is sent as -56.
                CRPSedentaryReminderPeriodInfo crpSedentaryReminderPeriodInfo = new CRPSedentaryReminderPeriodInfo(
                        (byte) interval,
                        (byte) stepPerHour,
                        (byte) startHourInt,
                        (byte) endHourInt
                );
                crpBleConnection.sendSedentaryReminderPeriod(crpSedentaryReminderPeriodInfo);
            }

            crpBleConnection.sendSedentaryReminder(isEnabled);
            // The toggle is confirmed by reading the state back. The promise settles only when the
            // query callback fires, so it stays pending if the watch never answers.
            crpBleConnection.querySedentaryReminder(watchIsEnabled -> {
                if (watchIsEnabled == isEnabled) {
                    promise.resolve(null);
                } else {
                    promise.reject("1", "Watch info not is equal requested info");
                }
            });
        } catch (Exception e) {
            promise.reject("-1", e.getMessage());
        }
    }

    public void setDistanceUnit(ReadableMap distanceUnit, CRPBleConnection crpBleConnection, Promise promise) {
        String unit = distanceUnit.getString("distance_unit");

        // Only a unit containing "km" sends 0. Every other value, including a null or missing
        // unit, sends 1.
        if (unit != null && unit.contains("km")) {
            crpBleConnection.sendMetricSystem((byte) 0);
        } else {
            crpBleConnection.sendMetricSystem((byte) 1);
        }

        promise.resolve(null);
    }

    public void set12HourFormat(boolean enabled, CRPBleConnection crpBleConnection, Promise promise) {
        // A true flag sends 0 to sendTimeSystem and false sends 1.
        if (enabled) {
            crpBleConnection.sendTimeSystem((byte) 0);
        } else {
            crpBleConnection.sendTimeSystem((byte) 1);
        }

        promise.resolve(null);
    }

    public void setStressAutomaticCheck(CRPBleConnection crpBleConnection, ReadableMap automaticStress, Promise promise) {
        latestStressAutomaticCheckEnabled = automaticStress.getBoolean("enabled");

        // The promise is queued before the commands go out, so the reply to
        // queryTimingStressState, which arrives in onResponseOfSetStressAutomaticCheck, can find
        // it.
        CRPQueueManager.addRequestToQueue(promise, CRPQueueCode.AUTOMATIC_STRESS_SET);

        if (latestStressAutomaticCheckEnabled) {
            crpBleConnection.enableTimingStress();
        } else {
            crpBleConnection.disableTimingStress();
        }
        crpBleConnection.queryTimingStressState();
    }

    /**
     * Called with the state the watch reports. It settles the queued promise by comparing that
     * state with the last requested one.
     */
    public void onResponseOfSetStressAutomaticCheck(boolean actualState) {
        if (latestStressAutomaticCheckEnabled == actualState) {
            CRPQueueManager.resolvePromise(CRPQueueCode.AUTOMATIC_STRESS_SET);
        } else {
            CRPQueueManager.rejectPromise(CRPQueueCode.AUTOMATIC_STRESS_SET);
        }
    }

    public void setGoalsV2(ReadableMap goals, CRPBleConnection crpBleConnection, Promise promise) {
        int kcal = goals.getInt("calories");
        int steps = goals.getInt("steps");
        int exerciseTimeMins = goals.getInt("exerciseTimeInMinutes");

        // The daily goals are sent as a single object and the promise resolves straight away.
        CRPDailyGoalsInfo dailyGoalsInfo = new CRPDailyGoalsInfo();
        dailyGoalsInfo.setCalories(kcal);
        dailyGoalsInfo.setSteps(steps);
        dailyGoalsInfo.setTrainingTime(exerciseTimeMins);
        crpBleConnection.sendDailyGoals(dailyGoalsInfo);

        promise.resolve(null);
    }

    public void setWaterReminderV2(ReadableMap waterReminder, CRPBleConnection crpBleConnection, Promise promise) {
        boolean enabled = waterReminder.getBoolean("enabled");
        int interval = waterReminder.getInt("interval");
        int reminderCount = waterReminder.getInt("reminderCount");
        String startHour = waterReminder.getString("startHour");

        // Validate the startHour
        if (startHour == null || startHour.isEmpty()) {
            startHour = "08:00"; // Set default value
        } else if (!startHour.matches("^\\d{2}:\\d{2}$")) {
            promise.reject("-1", "Invalid startHour");
            return;
        }

        String[] startHourSplit = startHour.split(":");
        int startHourInt = Integer.parseInt(startHourSplit[0]);
        int startHourMinute = Integer.parseInt(startHourSplit[1]);

        CRPDrinkWaterPeriodInfo drinkWaterPeriodInfo = new CRPDrinkWaterPeriodInfo();
        drinkWaterPeriodInfo.setEnable(enabled);
        drinkWaterPeriodInfo.setStartHour(startHourInt);
        drinkWaterPeriodInfo.setStartMinute(startHourMinute);
        drinkWaterPeriodInfo.setPeriod(interval);
        drinkWaterPeriodInfo.setCount(reminderCount);
        crpBleConnection.sendDrinkWaterReminder(drinkWaterPeriodInfo);

        promise.resolve(null);
    }

    public void setScreenTime(int secs, CRPBleConnection crpBleConnection, Promise promise) {
        // The seconds are passed through unchanged and the promise resolves immediately.
        crpBleConnection.sendDisplayTime(secs);

        promise.resolve(null);
    }

    public void setNotDisturb(ReadableMap notDisturb, CRPBleConnection crpBleConnection, Promise promise) {
        String startHour = notDisturb.getString("startHour");
        String endHour = notDisturb.getString("endHour");

        // Fall back to 00:00 when the startHour is missing or the mode is disabled
        if (startHour == null || startHour.isEmpty() || !notDisturb.getBoolean("enabled")) {
            startHour = "00:00"; // Set default value
        }
        // Fall back to 00:00 when the endHour is missing or the mode is disabled
        if (endHour == null || endHour.isEmpty() || !notDisturb.getBoolean("enabled")) {
            endHour = "00:00"; // Set default value
        }

        // There is no format check here. A value like "7" has no second part, so indexing [1]
        // throws ArrayIndexOutOfBoundsException. Non-numeric parts become 0 through parseToInt.
        String[] startHourSplit = startHour.split(":");
        String[] endHourSplit = endHour.split(":");

        CRPPeriodTimeInfo crpPeriodTimeInfo = new CRPPeriodTimeInfo();
        crpPeriodTimeInfo.setStartHour(parseToInt(startHourSplit[0]));
        crpPeriodTimeInfo.setStartMinute(parseToInt(startHourSplit[1]));
        crpPeriodTimeInfo.setEndHour(parseToInt(endHourSplit[0]));
        crpPeriodTimeInfo.setEndMinute(parseToInt(endHourSplit[1]));
        crpBleConnection.sendDoNotDistrubTime(crpPeriodTimeInfo);

        promise.resolve(null);
    }

    public void setWorldClock(ReadableArray worldClockList, CRPBleConnection crpBleConnection, Promise promise) {
        // The promise is queued first, then a listener is installed and querySupportWorldClock
        // triggers onSupportWorldClock. If the watch never replies, the queued promise is never
        // settled.
        CRPQueueManager.addRequestToQueue(promise, CRPQueueCode.WORLD_CLOCK_SET);
        crpBleConnection.setWorldClockListener(new CRPWorldClockListener() {
            @Override
            public void onSupportWorldClock(CRPSupportWorldClockInfo crpSupportWorldClockInfo) {
                // Called with an empty id array before the new entries are sent.
                crpBleConnection.resetWorldClockList(new byte[]{});
                // The list is capped at the watch's maximum. For example, five requested clocks
                // with a maximum of three send only the first three.
                int worldClockMaxCount = Math.min(worldClockList.size(), crpSupportWorldClockInfo.getMaxCount());
                for (int i = 0; i < worldClockMaxCount; i++) {
                    ReadableMap worldClock = worldClockList.getMap(i);

                    // Minutes are converted to seconds, and jetLag is the difference from the
                    // phone's current offset. With utcOffsetMinutes 60 the time zone is 3600; if
                    // the phone is at UTC+2 (7200), jetLag is -3600.
                    int timeZone = worldClock.getInt("utcOffsetMinutes") * 60;
                    int currentTimeZoneInSeconds = OffsetDateTime.now().getOffset().getTotalSeconds();
                    int jetLag = timeZone - currentTimeZoneInSeconds;

                    CRPWorldClockInfo worldClockInfo = new CRPWorldClockInfo();
                    // Ids start at 1, following the order of the input list.
                    worldClockInfo.setId((byte) (i + 1));
                    worldClockInfo.setCity(worldClock.getString("name"));
                    worldClockInfo.setLatitude(worldClock.getInt("latitude"));
                    worldClockInfo.setLongitude(worldClock.getInt("longitude"));
                    worldClockInfo.setTimeZone(timeZone);
                    worldClockInfo.setJetLag(jetLag);

                    crpBleConnection.sendWorldClock(worldClockInfo);
                }

                CRPQueueManager.resolvePromise(CRPQueueCode.WORLD_CLOCK_SET);
            }

            @Override
            public void onWorldClock(CRPWorldClockInfo crpWorldClockInfo) {

            }
        });
        crpBleConnection.querySupportWorldClock();
    }

    public void setMenstrual(ReadableMap menstrual, Promise promise, CRPBleConnection crpBleConnection) {
        CRPPhysiologcalPeriodInfo crpPhysiologcalPeriodInfo = new CRPPhysiologcalPeriodInfo();
        crpPhysiologcalPeriodInfo.setPhysiologcalPeriod(menstrual.getInt("menstrualCycleLength"));
        crpPhysiologcalPeriodInfo.setMenstrualPeriod(menstrual.getInt("menstrualPeriodLength"));

        // Date
        Calendar lastMenstrualPeriodDate = Calendar.getInstance();
        lastMenstrualPeriodDate.set(Calendar.DATE, menstrual.getInt("lastMenstrualPeriodDay"));
        lastMenstrualPeriodDate.set(Calendar.MONTH, menstrual.getInt("lastMenstrualPeriodMonth"));
        lastMenstrualPeriodDate.set(Calendar.YEAR, menstrual.getInt("lastMenstrualPeriodYear"));
        crpPhysiologcalPeriodInfo.setStartDate(lastMenstrualPeriodDate.getTime());

        // Reminders
        crpPhysiologcalPeriodInfo.setMenstrualReminder(menstrual.getBoolean("reminder"));
        crpPhysiologcalPeriodInfo.setOvulationReminder(menstrual.getBoolean("reminder"));
        crpPhysiologcalPeriodInfo.setOvulationDayReminder(menstrual.getBoolean("reminder"));
        crpPhysiologcalPeriodInfo.setOvulationEndReminder(menstrual.getBoolean("reminder"));

        // Reminder time
        crpPhysiologcalPeriodInfo.setReminderHour(menstrual.getInt("reminderHour"));
        crpPhysiologcalPeriodInfo.setReminderMinute(menstrual.getInt("reminderMinute"));

        crpBleConnection.sendPhysiologcalPeriod(crpPhysiologcalPeriodInfo);
        promise.resolve(null);
    }

    public void setGestureControl(boolean enabled, CRPBleConnection crpBleConnection, Promise promise) {
        // Only the on/off state is sent, with no read-back.
        crpBleConnection.sendQuickView(enabled);
        promise.resolve(null);
    }

    public void setGestureControlV2(ReadableMap gestureControlMap, CRPBleConnection crpBleConnection, Promise promise) {
        boolean enabled = gestureControlMap.getBoolean("enabled");
        // Both times are parsed before anything is sent, so a bad format rejects without touching
        // the watch. A missing time becomes 00:00.
        Pair<Integer, Integer> startHourMinute = parseHourMinute(gestureControlMap.getString("startHour"));
        Pair<Integer, Integer> endHourMinute = parseHourMinute(gestureControlMap.getString("endHour"));

        if (startHourMinute == null || endHourMinute == null) {
            promise.reject("-1", "Invalid startHour or endHour");
            return;
        }

        // Send the gesture control request
        crpBleConnection.sendQuickView(enabled);

        final CRPPeriodTimeInfo info = new CRPPeriodTimeInfo(
                startHourMinute.first,
                startHourMinute.second,
                endHourMinute.first,
                endHourMinute.second);
        crpBleConnection.sendQuickViewTime(info);

        // The checks are nested: the on/off state is confirmed first, then the period is read
        // back. The promise rejects at the first mismatch.
        crpBleConnection.queryQuickView(isQuickViewOpen -> {
            if (enabled != isQuickViewOpen) {
                promise.reject("-1", "Failed to enable gesture control.");
                return;
            }

            // The type argument is ignored; only the four time fields are compared.
            crpBleConnection.queryQuickViewTime((type, crpPeriodTimeInfo) -> {
                if (checkEquals(info, crpPeriodTimeInfo)) {
                    promise.resolve(null);
                } else {
                    promise.reject("-1", "Failed to set period of gesture control.");
                }
            });
        });
    }

    public CRPUserInfo getCachedUserInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_USER_INFO_PREFERENCES, Context.MODE_PRIVATE);
        // The "age" key marks a saved record, since saveUserInfoCache always writes all four keys
        // together. Without it, null is returned instead of zero values.
        if (!sharedPreferences.contains("age")) {
            return null;
        }
        int weight = sharedPreferences.getInt("weight", 0);
        int height = sharedPreferences.getInt("height", 0);
        int gender = sharedPreferences.getInt("gender", 0);
        int age = sharedPreferences.getInt("age", 0);
        return new CRPUserInfo(weight, height, gender, age);
    }

    public void removeCachedUserInfo(Context context) {
        // Clears every key in this preferences file.
        context.getSharedPreferences(KEY_USER_INFO_PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Turns non-numeric text into 0, for example "ab" gives 0. Integer.parseInt(null) also throws
     * NumberFormatException, so null gives 0 as well.
     */
    private int parseToInt(String stringNumber) {
        try {
            return Integer.parseInt(stringNumber);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns null when the text is not in HH:MM form. The pattern guarantees two parts, so split
     * always yields indexes 0 and 1.
     */
    private Pair<Integer, Integer> parseHourMinute(String time) {
        if (time == null || time.isEmpty()) {
            time = "00:00";
        } else if (!time.matches("^\\d{2}:\\d{2}$")) {
            return null;
        }

        String[] parts = time.split(":");
        int hour = parseToInt(parts[0]);
        int minute = parseToInt(parts[1]);
        return new Pair<>(hour, minute);
    }

    /**
     * Compares the four time fields one by one rather than relying on equals.
     */
    private boolean checkEquals(CRPPeriodTimeInfo itemA, CRPPeriodTimeInfo itemB) {
        return itemA.getStartHour() == itemB.getStartHour()
                && itemA.getStartMinute() == itemB.getStartMinute()
                && itemA.getEndHour() == itemB.getEndHour()
                && itemA.getEndMinute() == itemB.getEndMinute();
    }

    private void saveUserInfoCache(CRPUserInfo crpUserInfo, Context context) {
        final int weightCached = crpUserInfo.getWeight();
        final int heightCached = crpUserInfo.getHeight();
        final int genderCached = crpUserInfo.getGender();
        final int ageCached = crpUserInfo.getAge();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getCachedUserInfo sees the new values.
        context.getSharedPreferences(KEY_USER_INFO_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putInt("weight", weightCached)
                .putInt("height", heightCached)
                .putInt("gender", genderCached)
                .putInt("age", ageCached)
                .apply();
    }
}
