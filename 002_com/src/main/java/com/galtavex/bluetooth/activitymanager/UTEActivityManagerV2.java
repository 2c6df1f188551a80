/*
 * Runs a workout session on a connected UTE watch and mirrors its state to React Native events and
 * stored history. startActivity checks the watch, builds a TechnosActivityDataV2 and sends a start
 * command with goals; the session only begins when the watch reports back through
 * onDeviceOperatorHasChanged. All status changes pass through setActivityStatus, which triggers
 * the matching runOn handler: starting or stopping a repeating update timer, the shared
 * Chronometer and GPS tracking. currentActivity is the single shared record that the watch
 * callbacks, the timer thread and the location callback all read and write.
 */
package com.galtavex.bluetooth.activitymanager;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.activityManager.TechnosActivityDataV2;
import com.reactlibrary.activityManager.TechnosActivityUtils;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;
import com.reactlibrary.dataStorage.repositories.activity.ActivityHistoryRepository;
import com.reactlibrary.dataStorage.repositories.activity.LocationHistoryRepository;
import com.reactlibrary.helpers.ActivityHelpers;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.locationmanager.TechnosLocationCallback;
import com.reactlibrary.locationmanager.TechnosLocationManager;
import com.reactlibrary.locationmanager.TechnosLocationModel;
import com.reactlibrary.mappers.TechnosActivityMappers;
import com.reactlibrary.nativeviews.chronometer.Chronometer;
import com.galtavex.bluetooth.UTEService;
import com.galtavex.bluetooth.mappers.activityTypeMappers.UTESportsCallTypeMapper;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds one session at a time in currentActivity; startActivity replaces it, so an earlier
 * session's record is no longer referenced here.
 */
public class UTEActivityManagerV2 {
    private static final String TAG = "UTEActivityManagerV2";

    private static final int TECHNOS_ACTIVITY_STATUS_FINISHED = 0;
    private static final int TECHNOS_ACTIVITY_STATUS_PRE_START = 1;
    private static final int TECHNOS_ACTIVITY_STATUS_STARTED = 2;
    private static final int TECHNOS_ACTIVITY_STATUS_RUNNING = 3;
    private static final int TECHNOS_ACTIVITY_STATUS_PAUSED = 4;

    private final Context context;
    /**
     * Non-null only while periodic updates run; startAutomaticUpdates and stopAutomaticUpdates use
     * the null check to avoid stacking timers or cancelling twice.
     */
    private Timer timer = null;

    private TechnosActivityDataV2 currentActivity;

    public UTEActivityManagerV2(Context context){
        this.context = context;
    }

    /**
     * Returns without creating a session if the pre-checks fail. The PRE_START status triggers no
     * handler, so nothing is stored or timed until the watch confirms the start with operator type
     * 5.
     */
    public void startActivity(ReadableMap actOps) {
        // A non-null result is an error code that is passed unchanged in the activity-error event.
        Integer preReqsCheck =  checkActPreRequirements();

        if (preReqsCheck != null){
            runOnActivityError(preReqsCheck);
            return;
        }

        currentActivity = new TechnosActivityDataV2();

        currentActivity.technosType = actOps.getInt("type");
        currentActivity.locationEnabled = actOps.getBoolean("locationEnabled");
        currentActivity.bpmList = new ArrayList<>();

        setActivityStatus(TECHNOS_ACTIVITY_STATUS_PRE_START);

        // Missing goal keys default to 0, and that 0 is sent to the watch as the goal value.
        int distanceInMetersGoal = actOps.hasKey("distanceInMetersGoal") ? actOps.getInt("distanceInMetersGoal"): 0;
        int caloriesGoal = actOps.hasKey("caloriesGoal") ? actOps.getInt("caloriesGoal"): 0;
        int durationInSecondsGoal = actOps.hasKey("durationInSecondsGoal") ? actOps.getInt("durationInSecondsGoal"): 0;

        configGoalsAndStartActivityOnWatchWithType(currentActivity.technosType, distanceInMetersGoal, caloriesGoal, durationInSecondsGoal);
    }

    /**
     * Verifica se o dispositivo está em modo offline/standby e se a bateria não está abaixo de 10%
     * Se essas regras não forem atendidas, retorna um código de erro.
     * @return código de erro ou null se não houver erro.
     */
    private Integer checkActPreRequirements(){
        // Returns -1 when there is no connection or either query yields no usable data. It returns
        // 1 when the monitor state equals 1 and 2 when the battery is at or below 10%, for example
        // 10% fails and 11% passes. The monitor-state check runs first, so it takes precedence
        // over the battery check.
        UteBleConnection connection = getUteBleConnection();

        if (connection == null) {
            return -1;
        }

        Response<DeviceOperator> deviceOperatorRes = connection.getDeviceOperatorState();
        Response<BatteryInfo> batteryInfoRes = connection.getBatteryInfo();

        // Only the device operator response is checked with isSuccess; the battery response is
        // only checked for null response and null data.
        if (deviceOperatorRes == null || !deviceOperatorRes.isSuccess() || deviceOperatorRes.getData() == null || batteryInfoRes == null || batteryInfoRes.getData() == null) {
            return -1;
        }

        if (deviceOperatorRes.getData().getMonitorState() == 1){
            return 1;
        }

        if (batteryInfoRes.getData().getPercents() <= 10) {
            return 2;
        }

        return null;
    }

    // Pausa a atividade
    public void pauseActivity() {
        // Operator type 2 is the same code that onDeviceOperatorHasChanged maps to PAUSED, so a
        // pause started from the app or from the watch ends in the same state.
        DeviceOperatorConfig config = new DeviceOperatorConfig();
        config.setOperatorType(2);

        UteBleConnection connection = getUteBleConnection();
        if (connection != null) connection.setDeviceOperator(config);

        setActivityStatus(TECHNOS_ACTIVITY_STATUS_PAUSED);
    }

    // Resume a atividade
    public void resumeActivity() {
        // Operator type 3 matches the RUNNING mapping in onDeviceOperatorHasChanged.
        DeviceOperatorConfig config = new DeviceOperatorConfig();
        config.setOperatorType(3);

        getUteBleConnection().setDeviceOperator(config);

        setActivityStatus(TECHNOS_ACTIVITY_STATUS_RUNNING);
    }

    public void stopActivity(ReadableMap finishActivityOptions) {
        // A forced stop sends no command to the watch and does not change the status.
        // runOnActivityStopped(true) only stops GPS, the timer and the chronometer, so no history
        // update and no activity-completed-v2 event happen.
        if (finishActivityOptions != null && finishActivityOptions.hasKey("forceStop") && finishActivityOptions.getBoolean("forceStop")){
            runOnActivityStopped(true);
            return;
        }

        DeviceOperatorConfig config = new DeviceOperatorConfig();
        config.setOperatorType(4);

        // Operator type 4 matches the FINISHED mapping in onDeviceOperatorHasChanged.
        UteBleConnection connection = getUteBleConnection();
        if (connection != null) connection.setDeviceOperator(config);

        setActivityStatus(TECHNOS_ACTIVITY_STATUS_FINISHED);
    }

    /**
     * Destinado a ser notificado quando o status da atividade atual muda. Seja por controle ou não.
     * @param newStatus Novo status
     */
    private synchronized void setActivityStatus(int newStatus){
        // Ignoring a repeated status keeps the handlers from running twice, for example when the
        // app sends a pause and the watch then reports operator 2 as well. It is synchronized
        // because watch callbacks and app calls can arrive on different threads.
        if (currentActivity.status == newStatus) return;

        int previousStatus = currentActivity.status;
        currentActivity.status = newStatus;

        switch (currentActivity.status) {
            case TECHNOS_ACTIVITY_STATUS_RUNNING:
                runOnActivityResumed();
                break;
            case TECHNOS_ACTIVITY_STATUS_PAUSED:
                runOnActivityPaused();
                break;
            case TECHNOS_ACTIVITY_STATUS_FINISHED:
                runOnActivityStopped(previousStatus == TECHNOS_ACTIVITY_STATUS_PRE_START);
                break;
            case TECHNOS_ACTIVITY_STATUS_STARTED:
                runOnActivityStarted();
                break;
            default:
                break;
        }
    }

    private void runOnActivityStarted() {
        // The start date is set before mapping, so the inserted history row has it. The returned
        // id is kept for the later updates and the location rows.
        UTEActivityHelper.setCurrentActivityStartDate(new Date(), currentActivity);

        ActivityHistoryData activityHistory = TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(currentActivity);

        currentActivity.dbActivityId = ActivityHistoryRepository.insert(activityHistory);

        // Comeca a realizar envios automáticos
        startAutomaticUpdates();

        // Inicia o cronometro default.
        new Handler(Looper.getMainLooper()).post(() -> Chronometer.startTimer(null, 0));

        // GPS tracking starts only when the caller asked for it with the locationEnabled option.
        if (currentActivity.locationEnabled) {
            startLocationRequests();
        }

        getCoreModule().sendEvent("activity-started-v2", getActivityObject());
    }

    private void runOnActivityPaused(){
        stopAutomaticUpdates();
        // Pausing stops the periodic events and the history writes, so no activity-update-v2 event
        // is sent while paused.
        new Handler(Looper.getMainLooper()).post(() -> Chronometer.pauseTimer(null));
        getCoreModule().sendEvent("activity-status-v2", getActivityObject());
    }

    private void runOnActivityResumed(){
        // startAutomaticUpdates does nothing if a timer already exists, so a repeated resume
        // cannot schedule a second task.
        startAutomaticUpdates();
        new Handler(Looper.getMainLooper()).post(() -> Chronometer.resumeTimer(null));
        getCoreModule().sendEvent("activity-status-v2", getActivityObject());
    }

    private void runOnActivityStopped(Boolean isForced){
        // Cleanup runs before the forced-stop check, so both forced and normal stops release GPS,
        // the timer and the chronometer.
        stopLocationRequests();
        stopAutomaticUpdates();

        new Handler(Looper.getMainLooper()).post(() -> Chronometer.pauseTimer(null));

        if (isForced) {
            return;
        }

        // The final history write uses whatever values the last watch report and GPS fix left in
        // currentActivity.
        ActivityHistoryData activityHistory = TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(currentActivity);
        ActivityHistoryRepository.update(activityHistory);

        WritableMap map = UTEActivityHelper.getActivityObjectOnActivityEnd(currentActivity);
        getCoreModule().sendEvent("activity-completed-v2", map);
    }

    /**
     * Can run before currentActivity exists, when the pre-checks fail on the first session, hence
     * the null guard. The status is set directly instead of through setActivityStatus, so no stop
     * handler or completion event runs.
     */
    private void runOnActivityError(int errorCode) {
        WritableMap errorObj = Arguments.createMap();
        errorObj.putInt("errorCode", errorCode);

        getCoreModule().sendEvent("activity-error", errorObj);

        stopLocationRequests();
        stopAutomaticUpdates();
        if (currentActivity != null)
            currentActivity.status = TECHNOS_ACTIVITY_STATUS_FINISHED;
    }

    private void configGoalsAndStartActivityOnWatchWithType(int actType, int distanceInMetersGoal, int caloriesGoal, int durationInSecondsGoal) {
        DeviceOperatorConfig config = new DeviceOperatorConfig();
        // Operator type 1 asks the watch to start a workout; the watch then confirms with operator
        // 5.
        config.setOperatorType(1);

        config.setSportType(1); // Deve ser 1 sempre
        // The plan start, operation time and start time are each taken from a separate
        // currentTimeMillis call as Unix seconds, for example 1700000000123 ms gives 1700000000.
        config.setPlanStartDate((int) (System.currentTimeMillis() / 1000L)); // Horário em qual deveria ser iniciado, neste mesmo dia, horas, minutos e segundos.
        // The app's own activity type is converted into the watch's workout type before it is
        // sent.
        config.setWorkoutType(new UTESportsCallTypeMapper().convertTechnosTypeToSportsCallType(actType));
        config.setOperationTime((int) (System.currentTimeMillis() / 1000L));
        config.setDistance(distanceInMetersGoal);
        config.setCalorie(caloriesGoal);
        config.setDuration(durationInSecondsGoal);

        config.setVersion(1); // For now always 1
        config.setStartTime((int) (System.currentTimeMillis() / 1000L));

        config.setRunCourseVersion(1);
        config.setForbidPause(false);

        getUteBleConnection().setDeviceOperator(config);
    }

    // Aplica a operação informada pelo relógio ao status da atividade.
    public void onDeviceOperatorHasChanged(int operatorType) {
        // Operator codes not listed here, including 1, leave the status unchanged.
        switch (operatorType) {
            case 4:
                setActivityStatus(TECHNOS_ACTIVITY_STATUS_FINISHED);
                break;
            case 2:
                setActivityStatus(TECHNOS_ACTIVITY_STATUS_PAUSED);
                break;
            case 3:
                setActivityStatus(TECHNOS_ACTIVITY_STATUS_RUNNING);
                break;
            case 5:
                setActivityStatus(TECHNOS_ACTIVITY_STATUS_STARTED);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the watch's live report into currentActivity and then sends a real-time data packet
     * built from that record back to the watch. The duration comes from the app's Chronometer, not
     * from the watch report.
     */
    public void onRealDataUpdated(WorkoutRealTimeDataReport newRealTimeData){
        currentActivity.steps = newRealTimeData.getStep();
        // The watch calorie value is divided by 1000 before it is stored.
        currentActivity.calories = newRealTimeData.getCalorie() / 1000;
        currentActivity.watchDistanceInMeters = newRealTimeData.getDistance();
        currentActivity.averageBpm = newRealTimeData.getHeartRate();
        currentActivity.secondsDuration = Chronometer.getSecondsDuration();
        currentActivity.avgFrequency = newRealTimeData.getCadence();
        currentActivity.stepSize = newRealTimeData.getStride();

        // The pace is split into minutes and seconds, for example 345 gives 5 and 45. When GPS is
        // on, the location callback also writes these two fields, so the latest writer wins.
        synchronized (this) {
            currentActivity.minAveragePace = newRealTimeData.getPace()/60;
            currentActivity.secondsAveragePace = newRealTimeData.getPace()%60;
        }


        currentActivity.jumpRopeTripped = newRealTimeData.getTripped();
        // The jump-rope total reuses the same step count that sets steps.
        currentActivity.jumpRopeTotalJumps = newRealTimeData.getStep();
        currentActivity.jumpRopeMaxConsecutiveJumps = newRealTimeData.getMaxRopeCombo();
        currentActivity.jumpRopeLatestConsecutiveJumps = newRealTimeData.getCurrRopeCombo();

        WorkoutRealTimeData data;
        synchronized (this) {
            data = UTEActivityHelper.parseTechnosActivityToUteRealData(currentActivity);
        }

        getUteBleConnection().setWorkoutRealTimeData(data);
    }

    private UteBleConnection getUteBleConnection(){
        return UTEService.getInstance().getUteBleConnection();
    }

    private RNTechnosWareCoreModule getCoreModule(){
        return UTEService.getInstance().getCoreModule();
    }

    private void startAutomaticUpdates() {
        // The device-specific interval is in seconds and is converted to milliseconds, for example
        // 5 becomes 5000. The first send also waits one full interval.
        long interval = 1000L * ProgressIntervalAdjust.getActivityDataSendIntervalByDevice(this.context);

        if (timer != null) {
            return;
        }

        timer = new Timer();

        TimerTask task = new TimerTask() {
            public void run() {
                try {
                    // Runs on the Timer's background thread, and any exception is only printed, so
                    // one failed send or write does not cancel the schedule.
                    WritableMap map;
                    ActivityHistoryData activityHistory;
                    synchronized (UTEActivityManagerV2.this) {
                        map = getActivityObject();

                        // Each tick both emits activity-update-v2 and overwrites the history row, so
                        // stored progress lags the live data by at most one interval.
                        activityHistory = TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(currentActivity);
                    }

                    getCoreModule().sendEvent("activity-update-v2", map);

                    ActivityHistoryRepository.update(activityHistory);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        timer.scheduleAtFixedRate(task, interval, interval);
    }

    private void stopAutomaticUpdates(){
        if (timer == null)
            return;
        timer.cancel();
        timer = null;
    }

    private void startLocationRequests() {
        // Prioridade 100: alta precisão
        TechnosLocationManager.init(Shared.activity, currentActivity, 5L, 3L, 100);
        TechnosLocationManager.registerCallbacks(locationCallback);

        // Only SUCCESS starts the location setup; the missing, update-required and disabled cases
        // show the Play Services error dialog, and any other status does nothing.
        int playServicesStatus = TechnosLocationManager.googlePlayServicesAvailable();

        switch (playServicesStatus){
            case ConnectionResult.SUCCESS:
                // Permission is given by the user and GPS services is enabled
                TechnosLocationManager.setLocationBehavior();
                break;
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                        Shared.activity,
                        playServicesStatus,
                        0,
                        dialogInterface -> Log.e(TAG, "User cancelou a ação. Não é possível iniciar o serviço de localização"));

                // requireNonNull makes a null dialog fail at this point instead of later at
                // show().
                Objects.requireNonNull(dialog).show();
                break;
        }
    }

    private void stopLocationRequests(){
        TechnosLocationManager.stopLocationRequests();
    }

    public WritableMap getActivityObject() {
        // Builds the map sent as the payload of the activity-started-v2, activity-status-v2 and
        // activity-update-v2 events.
        return TechnosActivityMappers.formatActivityObject(currentActivity, null);
    }

    private final TechnosLocationCallback locationCallback = new TechnosLocationCallback() {
        @Override
        public void onLocationServiceStarted() {}

        @Override
        public void onLocationUpdate(TechnosLocationModel currentLocation) {
            // Fixes can still arrive after a session has ended, because stopping only asks the
            // location manager to stop. Only a null currentActivity is skipped here.
            if (currentActivity == null)
                return;

            // Analisa se a atividade está fora de qualquer estado de pausa. Quando a atividade está em modo pausa, o usuário ainda pode se mover,
            // contudo a formula para o cálculo de elevação não foi feita pra lidar com esse cenário.

            if (currentActivity.status != TECHNOS_ACTIVITY_STATUS_PAUSED && currentActivity.status != TECHNOS_ACTIVITY_STATUS_FINISHED) {
                // When there is no previous fix, lastLocation is null, and the result then depends
                // on getGpsDistance.
                currentActivity.gpsDistanceInMeters += ActivityHelpers.getGpsDistance(currentLocation, currentActivity.lastLocation);

                // Calcula a velocidade baseado na distancia do GPS.
                currentActivity.gpsSpeedKmH = ActivityHelpers.getSpeedInKmH((int) currentActivity.gpsDistanceInMeters, currentActivity.secondsDuration);
                synchronized (UTEActivityManagerV2.this) {
                    currentActivity.secondsAveragePace = ActivityHelpers.getPaceSeconds(currentActivity.secondsDuration, (int) currentActivity.gpsDistanceInMeters);
                    currentActivity.minAveragePace = ActivityHelpers.getPaceMin(currentActivity.secondsDuration, (int) currentActivity.gpsDistanceInMeters);
                }
                currentActivity.elevationGainInMeters += TechnosActivityUtils.INSTANCE.getPartialElevationGain(currentActivity.lastLocation, currentLocation);
            }

            // lastLocation is updated even while paused, so after a resume the next distance is
            // measured from where the user was at the resume, not from where they paused.
            currentActivity.lastLocation = currentLocation;

            // Every fix is stored, paused or not, and linked to the session through the
            // dbActivityId set when the session started.
            LocationHistoryData historyData = new LocationHistoryData();
            historyData.accuracy = currentLocation.getAccuracy();
            historyData.latitude = currentLocation.getLatitude();
            historyData.longitude = currentLocation.getLongitude();
            historyData.altitude = currentLocation.getAltitude();
            historyData.speed = currentLocation.getSpeed();
            historyData.activityId = currentActivity.dbActivityId;

            // The insert runs on a new thread for each fix, so the callback does not wait for the
            // database write.
            new Thread(() -> LocationHistoryRepository.insert(historyData)).start();

            Log.i(TAG, "Recebi essa localização: " + currentLocation.getLatitude());
        }

        @Override
        public void onError(int errorCode) {}

        @Override
        public void onConfigCreated() {
            // Location requests begin only after the manager reports its configuration was
            // created. A configuration failure goes to onConfigError instead.
            TechnosLocationManager.startLocationRequests();
        }

        @Override
        public void onLocationServiceFinished() {}

        @Override
        public void onConfigError(Exception e) {
            // Only a ResolvableApiException gets a settings dialog, with request code 10; any
            // other configuration error is ignored, so no location is tracked.
            if (e instanceof ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                ResolvableApiException resolvable = (ResolvableApiException) e;
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the
                    // result in onActivityResult().
                    resolvable.startResolutionForResult(Shared.activity, 10);
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
            }
        }
    };
}
