/*
 * Declares the contract that a device backend implements so the React Native layer can drive a
 * wearable. Its constants name event strings and status codes, and its methods cover connection,
 * activities, sync, notifications, settings and firmware. Calls that take a Promise settle that
 * Promise. All other calls except isConnected are void, so their outcome cannot come back through
 * a return value. Data from JavaScript arrives as ReadableMap or ReadableArray, and this interface
 * does not fix their keys.
 */
package com.reactlibrary;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.notificationmanager.TechnosSbNotification;

import java.util.List;

public interface SDKService {
  /**
   * Listeners must match these string values, not the Java names; a V1 event and its V2 variant
   * differ only by the -v2 suffix, so each version needs its own listener.
   */
  String EVENT_ACTIVITY_UPDATE_V2 = "activity-update-v2";
  String EVENT_ACTIVITY_STATUS = "activity-status";
  String EVENT_ACTIVITY_STATUS_V2 = "activity-status-v2";
  String EVENT_ACTIVITY_ERROR = "activity-error";
  String EVENT_ACTIVITY_COMPLETED_V2 = "activity-completed-v2";
  String EVENT_ACTIVITY_STARTED_V2 = "activity-started-v2";
  String EVENT_ACTIVITY_STARTED = "activity-started";
  String EVENT_ACTIVITY_COMPLETED = "activity-completed";
  String EVENT_ACTIVITY_SYNC = "activity-sync";
  String EVENT_HISTORY_ACTIVITY_V2 = "history-activity-v2";
  String EVENT_TAKE_A_PICTURE = "take-a-picture";
  String EVENT_OPEN_CAMERA_MODE = "open-camera-mode";
  String EVENT_DEVICE_REQUESTED_CAMERA_MODE = "device-requested-camera-mode";
  String EVENT_FIND_PHONE = "find-phone";
  String EVENT_BLOOD_PRESSURE = "blood-pressure";
  String EVENT_CYCLING_CALORIE = "cycling-calorie";
  String EVENT_CYCLING_HEARTRATE = "cycling-heartrate";
  String EVENT_RUNNING_PLAN_ACTIVITY_UPDATE = "running-plan-activity-update";
  String EVENT_RUNNING_PLAN_ACTIVITY_ERROR = "running-plan-activity-error";
  String EVENT_RUNNING_PLAN_ACTIVITY_COMPLETED = "running-plan-activity-completed";
  String EVENT_RUNNING_PLAN_ACTIVITY_STARTED = "running-plan-activity-started";
  String EVENT_RUNNING_PLAN_ACTION_STATUS = "running-plan-action-status";

  /**
   * Result codes run from 6 down to -1: 0 means success, each positive value names one specific
   * refusal reason, and -1 is a generic error.
   */
  int START_SPEECH_SYSTEM_ERROR = 6;
  int DAY_PLAN_WITHOUT_ACTIONS = 5;
  int DEVICE_USING_ALEXA = 4;
  int DEVICE_IS_CHARGING = 3;
  int DEVICE_WITH_LOW_BATTERY = 2;
  int ACTIVITY_ALREADY_RUNNING = 1;
  int SUCCESS = 0;
  int ACTIVITY_GENERIC_ERROR = -1;
  /**
   * Reuses -1 from ACTIVITY_GENERIC_ERROR, so a bare -1 can only be read correctly if the caller
   * knows which set it came from.
   */
  int STATE_UNKNOWN = -1;
  int STATE_IN_DFU = -2;

  //Constant that represents the status of the device on the connection
  int STATE_DISCONNECTED_BLUETOOTH_OFF = 4;
  int STATE_DISCONNECTED_ON_ACTIVITY = 3;
  int STATE_CONNECTED = 2;
  int STATE_CONNECTING = 1;
  /**
   * Values 3 and 4 also mean disconnected, so a test for being offline must check more than 0;
   * only 2 means connected.
   */
  int STATE_DISCONNECTED = 0;

  //Constants that represents the origin(channel) from where the application is being connected
  String FIND_DEVICE = "find-device";

  String EVENT_HEART_RATE_ACTIVITY = "heart-rate-activity";
  String EVENT_CALORIES_ACTIVITY = "calories-activity";
  String EVENT_DISTANCE_ACTIVITY = "distance-activity";
  String EVENT_PEDOMETER_ACTIVITY = "pedometer-activity";
  String EVENT_HISTORY_ACTIVITY_MONITOR = "history-activity-monitor";

  String EVENT_AGPS_UPDATE_START = "agps-update-start";
  String EVENT_AGPS_UPDATE_PROGRESS = "agps-update-progress";
  String EVENT_AGPS_UPDATE_FAIL = "agps-update-fail";
  String EVENT_AGPS_UPDATE_SUCCESS = "agps-update-success";
  /**
   * A separate value from agps-update-success, so a listener registered for one does not receive
   * the other.
   */
  String EVENT_AGPS_UPDATE_USER_SUCCESS = "agps-update-user-success";

  String EVENT_CONNECT_STATE_CHANGED = "connect-state-changed";
  String EVENT_UPDATE_FIRMWARE_START = "update-firmware-start";
  String EVENT_UPDATE_FIRMWARE_PROGRESS_CHANGE = "update-firmware-progress-change";
  String EVENT_UPDATE_FIRMWARE_FAIL = "update-firmware-fail";
  String EVENT_UPDATE_FIRMWARE_SUCCESS = "update-firmware-success";
  String EVENT_FIRMWARE_STATUS_V2 = "firmware-status-v2";

  String EVENT_DEVICE_INFO = "device-info";
  String EVENT_BATTERY_STATUS = "battery-status";

  String EVENT_HISTORY_HEART_RATE = "history-heart-rate";
  String EVENT_HISTORY_STRESS = "history-stress";
  String EVENT_HISTORY_SPO2 = "history-spo2";
  String EVENT_HISTORY_ACTIVITY = "history-activity";
  String EVENT_HISTORY_SLEEP = "history-sleep";
  String EVENT_HISTORY_CALORIE = "history-calorie";
  String EVENT_HISTORY_PEDOMETER = "history-pedometer";
  String EVENT_HISTORY_REMINDERS = "history-reminders";
  String EVENT_SYNC_PROGRESS = "sync-progress";
  String EVENT_SYNC_STARTED = "sync-started";
  String EVENT_SYNC_FINISHED = "sync-finished";
  String EVENT_FIRMWARE_INFO = "firmware-info";
  String EVENT_FACE_INFO = "face-info";
  String EVENT_CALORIES = "calories";
  String EVENT_HEART_RATE = "heart-rate";
  String EVENT_DISTANCE = "distance";
  String EVENT_PEDOMETER = "pedometer";
  String EVENT_TIME = "time";
  String EVENT_SPORT_PARAMETERS = "sport-parameters";
  String EVENT_SCANNED_DEVICE = "scanned-device";
  String EVENT_STATUS_DEVICE = "status-device";
  String EVENT_CONNECTED_BLUETOOTH_DEVICES = "connected-bluetooth-devices";
  String EVENT_APPLICATION_INSTALLED = "application-installed";
  /**
   * The string reverses the word order of the constant name, so trace listeners by the value, not
   * the name.
   */
  String EVENT_TODAY_STRESS_RESUME = "today-resume-stress";

  void disconnectCurrentDevice();

  //##################################### ACTIVITY #################################################
  void stopActivity();

  /**
   * Unlike stopActivity, the V2 stop takes its finish options as a map.
   */
  void stopActivityV2(ReadableMap finishActivityOptions);

  void startActivity();

  void startActivityByType(ReadableMap activityType);

  void startActivityByTypeV2(ReadableMap activityType);

  void pauseActivity();

  void pauseActivityV2();

  void resumeActivity();

  void resumeActivityV2();

  //##################################### END ACTIVITY #################################################


  //##################################### DEVICE CONNECTION #################################################

  boolean isConnected(String address);

  void forceUnbind();

  void scan();

  //##################################### END OF DEVICE CONNECTION #################################################


  //##################################### CYCLING #################################################
  void syncGPSCycling(String altitude, String distance, String speed);
  //##################################### END OF CYCLING #################################################


  //##################################### SYNC  #################################################
  void syncDataHistory();

  void onEnterForeground();

  //##################################### END OF SYNC #################################################


  //##################################### NOTIFICATIONS #################################################
  @Deprecated
  void sendNotification(int type, String title, String content, String extra);

  void sendNotification(TechnosSbNotification technosSbNotification);

  void syncContactsOnWatch();

  void setNotifications(boolean enabled);

  void cancelCallNotification();

  //##################################### END OF NOTIFICATIONS #################################################


  //##################################### FIND DEVICE #################################################
  void getApplicationInstalled();

  /**
   * Same arguments as pairDevice plus a channel string; FIND_DEVICE is the only channel constant
   * declared here.
   */
  void pairDeviceWithOrigin(String address, String name, String channel);

  void pairDevice(String address, String name);

  void restartDevice();

  void getConnectedBluetoothDevices();

  void resetDevice();

  void getFirmwareInfo();

  void getDeviceInfo();

  void getBatteryStatus();

  /**
   * Takes only a URL and is deprecated; the three variants below take structured data instead, and
   * updateFirmwareSequential accepts an array of entries.
   */
  @Deprecated
  void updateFirmware(String url);

  void updateFirmware2in1(ReadableMap data);

  void updateFirmwareSequential(ReadableArray data);

  void updateFirmwareV2(ReadableMap data);

  void updateAGPS(String url, int type, boolean sentByUser);

  void getPedometerData();

  void getLiveData();

  void getSportParameters(int sportType);

  void setFindTelephoneControl(boolean enable, Promise promise);

  void vibrateDevice();

  void getDeviceStatus();

  void getBloodPressure();

  void enableHeartRateMode(int period);

  void disableHeartRateMode();


  void setNotDisturb(ReadableMap data, Promise promise);

  void setVoiceAssistant(boolean enable, Promise promise);

  void updateEPOGPS();

  void setSportParameter(ReadableMap data, Promise promise);

  /**
   * The dates are a list of strings and the category a bare int; no constant in this interface
   * restricts either.
   */
  void deletedSavedData(List<String> dates, int category);

  void getHistoryActivityMonitor();

  void getHistoryActivity();

  void getHistoryActivityV2();

  void getHistorySleep();

  void enableSleepMode(ReadableMap data);

  void getHistoryCalorie();

  /**
   * From here to getHistoryStress, the history getters take a day count, while the ones above take
   * none.
   */
  void getHistoryPedometer(int days);

  void getHistoryHeartRate(int days);

  void getHistorySpO2(int days);

  void getHistoryStress(int days);

  void getTodayStressResume();

  /**
   * Takes a bare int; this interface does not fix which values are valid.
   */
  void setWatchDial(int watchDial);

  void setWaterReminder(String data);

  void setWalkReminder(ReadableMap data, Promise promise);

  void setHandWashingReminder(ReadableMap data, Promise promise);

  void changeWatchPhoto(ReadableMap photoData);

  void changeWatchPhotoV2(ReadableMap photoData);

  void set12HourFormat(boolean enabled, Promise promise);

  void setUserInfo(ReadableMap data, Promise promise);

  void setHeartRateMax(ReadableMap data, Promise promise);

  void openCameraMode();

  void closeCameraMode();

  void getDeviceGoals(Promise promise);

  /**
   * Three plain ints whose units are not fixed here; setGoalsV2 below takes a map instead.
   */
  void setGoals(int calories, int distance, int steps, Promise promise);

  void setGoalsV2(ReadableMap data, Promise promise);

  void changeWatchFace(ReadableMap data);

  void getListWatchFace(Promise promise);

  void setWatchFaceByName(String name, Promise promise);

  void getWatchFaceInfo();

  void deleteWatchFaceByName(String name, Promise promise);

  void syncWeather(ReadableArray data);

  void syncRunningPlanWithDevice(ReadableMap data, Promise promise);

  void setGestureControlV2(ReadableMap data, Promise promise);

  /**
   * Combines the day plan map with a start date passed as a string and the plan type as an int.
   */
  void startRunningPlanActivity(ReadableMap dayPlanContent, String startDate, int planType);

  void pauseRunningPlanActivity();

  void resumeRunningPlanActivity();

  void stopRunningPlanActivity(ReadableMap finishActivityOptions);

  void finishRunningPlanByDate(String date, Promise promise);

  void getCurrentRunningPlan(Promise promise);

  void setWorldClock(ReadableArray data, Promise promise);

  void setDistanceUnit(ReadableMap data, Promise promise);

  void manageMusicOption(ReadableMap data, Promise promise);

  void manageNotifications(ReadableMap data, boolean showModal, Promise promise);

  void setGestureControl(boolean enabled, Promise promise);

  void setDeviceShortcuts(ReadableArray data, Promise promise);

  /**
   * Passes the on/off flag, the window as start and end time strings, and an int interval in one
   * call.
   */
  void setHeartRateAutomaticCheck(boolean enable, String startTime, String endTime, int interval, Promise promise);

  void setSpo2AutomaticCheck(ReadableMap data, Promise promise);

  void setStressAutomaticCheck(ReadableMap data, Promise promise);

  void setAutomaticRespiratoryRateCheck(ReadableMap data, Promise promise);

  void setAutomaticActivity(ReadableMap data, Promise promise);

  void setDeviceUnits(ReadableMap data, Promise promise);

  void setSportPlate(ReadableMap data, Promise promise);

  /**
   * Takes List<AlarmModel> rather than a ReadableArray, so bridge data must be turned into
   * AlarmModel objects before the call.
   */
  void setAlarm(List<AlarmModel> data, Promise promise);

  void getAlarmV3();

  void setAutomaticScreenBrightness(ReadableMap data, Promise promise);

  void screenBrightness(int brightness);

  void setScreenTime(int seconds, Promise promise);

  void setWaterReminderV2(ReadableMap data, Promise promise);

  void setSedentaryMode(String range, String weekdays, Promise promise);

  void setMenstrual(ReadableMap data, Promise promise);

  void setSOSContacts(ReadableArray data, Promise promise);

  void setAddressBook(ReadableArray data, Promise promise);

  /**
   * Like the other Promise calls, its result comes back only through the Promise.
   */
  void shareLogs(String zipFileName, boolean shareWithUser, Promise promise);
}
