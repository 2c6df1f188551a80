/*
 * Drives a workout session on a connected CRP watch and mirrors it to the JavaScript side. Callers
 * start, pause, resume or stop the session by sending commands over the BLE connection, and the
 * watch's reported states come back through setActivityStatus, which runs the matching handler. On
 * start it records the start date, inserts a history row and starts the update timer, the
 * chronometer and optional GPS tracking; on a stop request it halts those loops and queries the
 * watch; on stop it persists the data and emits the completed activity. Realtime and completion
 * data are merged into the single currentActivity object, which the handlers, the timer task and
 * the location callback all share. startActivityV2 must run first, since most methods read
 * currentActivity without a null check.
 */
package com.lorsalio.bluetooth.activitymanager;

import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorsalio.bluetooth.CRPService;
import com.lorsalio.bluetooth.activitytypes.CRPActivityTypeManager;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingRealtimeInfo;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.activityManager.TechnosActivityDataV2;
import com.reactlibrary.activityManager.TechnosActivityLocationV2;
import com.reactlibrary.activityManager.TechnosActivityUtils;
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;
import com.reactlibrary.dataStorage.repositories.activity.ActivityHistoryRepository;
import com.reactlibrary.dataStorage.repositories.activity.LocationHistoryRepository;
import com.reactlibrary.helpers.ActivityHelpers;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.locationmanager.TechnosLocationCallback;
import com.reactlibrary.locationmanager.TechnosLocationManager;
import com.reactlibrary.locationmanager.TechnosLocationModel;
import com.reactlibrary.mappers.TechnosActivityMappers;
import com.reactlibrary.mappers.TechnosLocationHistoryMappers;
import com.reactlibrary.nativeviews.chronometer.Chronometer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.OptionalDouble;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class CRPActivityManagerV2 {
    static String TAG = "CRPActivityManagerV2";

    /**
     * Fair single-permit semaphore that serializes status changes, so only one transition handler
     * runs at a time.
     */
    private final Semaphore semaphoreSetActivityStatus = new Semaphore(1, true);
    /**
     * Status codes as used by the switch and the location callback: 0 stopped, 1 set when a start
     * is requested, 2 started, 3 resumed, 4 paused, 5 stop requested and awaiting the final
     * record.
     */
    private int activityStatus;
    /**
     * Static, so one update timer is shared by all instances; null means no loop is running, and
     * startAutomaticUpdates relies on that to avoid a second loop.
     */
    private static Timer timer;
    private Context context;
    private TechnosActivityDataV2 currentActivity;
    private final ExecutorService locationInsertExecutor = Executors.newSingleThreadExecutor();

    public CRPActivityManagerV2(Context context) {
        this.context = context;
    }

    public void startActivityV2(ReadableMap options) {
        // A fresh object per start, so no data carries over from a previous session; the options
        // map must contain "type" and "locationEnabled".
        this.currentActivity = new TechnosActivityDataV2();
        this.currentActivity.technosType = options.getInt("type");
        this.currentActivity.locationEnabled = options.getBoolean("locationEnabled");

        // Define o status inicial da atividade
        this.setActivityStatus(1);

        // Inicia a atividade no watch
        startActivityOnWatch(currentActivity.technosType);
    }

    /**
     * True for any non-zero status, including 1 before the watch confirms the start and 5 while
     * waiting for final data.
     */
    public boolean getIsActivityOngoingOnApp() {
        return activityStatus != 0;
    }

    public boolean getIsWaitingForDataAfterCompletion() {
        return activityStatus == 5;
    }

    /**
     * Handlers fire only when the value actually changes, so repeating the same status is a no-op,
     * and status 1 has no case and only records the value. Handlers run while the permit is held,
     * so none of them may call this method again, as the second acquire would block.
     */
    public void setActivityStatus(int newStatus) {
        try {
            semaphoreSetActivityStatus.acquire();

            if (activityStatus != newStatus) {
                // load the status property in currentActivity to keep them synced
                currentActivity.status = newStatus;

                activityStatus = newStatus;

                // Call utils according to the new status coming from the watch
                switch (activityStatus) {
                    case 0 ->
                            runOnActivityStopped();

                    case 2 ->
                            runOnActivityStarted();
                    
                    case 4 ->
                            runOnActivityPaused();

                    case 3 ->
                            runOnActivityResumed();
                            
                    // Passing false makes the handler ask the watch for the final training record.
                    case 5 ->
                            runOnActivityStopRequested(false);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            semaphoreSetActivityStatus.release();
        }
    }

    public void pauseActivityV2(){
        // Only sends the command; the paused handlers run once status 4 is set from the watch's
        // report.
        CRPBleConnection connection = getCrpBleConnection();
        if (connection != null) connection.setMovementState((byte) -2);
    }

    public void resumeActivityV2(){
        getCrpBleConnection().setMovementState((byte) -3);
    }

    /**
     * Without forceStop the app waits for the watch to report its stop states; with it, the loops
     * stop locally, nothing is queried and the status is left unchanged.
     */
    public void stopActivityV2(ReadableMap options){
        // Forces the activity to stop without waiting for the watch
        if (options != null && options.hasKey("forceStop") && options.getBoolean("forceStop")) {
            runOnActivityStopRequested(true);
        }
        else {
            CRPBleConnection connection = getCrpBleConnection();
            if (connection != null) connection.setMovementState((byte) -1);
        }
    }
    
    // Builds the activity object to be displayed on the JavaScript side.
    public WritableMap getActivityObject(){
        // A null location list means live updates never include the stored GPS points.
        return TechnosActivityMappers.formatActivityObject(currentActivity, null);
    }

    // Builds the activity object including the stored locations, when enabled.
    public WritableMap getActivityObjectOnActivityEnd(){
        if (!currentActivity.locationEnabled){
            return TechnosActivityMappers.formatActivityObject(currentActivity, null);
        }
        List<TechnosActivityLocationV2> locationList;
        try {
            locationInsertExecutor.submit(() -> { }).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // Reads every point saved under this activity's row id, which the location callback writes
        // on background threads.
        List<LocationHistoryData> dbLocationList = LocationHistoryRepository.getByActivityId(currentActivity.dbActivityId);

        locationList = TechnosLocationHistoryMappers.convertListLocationHistoryDataToTechnosActivityLocationV2(dbLocationList);
        return TechnosActivityMappers.formatActivityObject(currentActivity, locationList);
    }

    // Updates the data in the TechnosActivity object with the new data sent from the watch.
    public void updateLiveActivityValue(CRPTrainingRealtimeInfo realtimeData){

        // Updates the start date if the watch reports a different one.
        var effectiveDate = new Date(realtimeData.getStartTime());
        // Requires startDate to be set, which runOnActivityStarted does; the date fields are
        // rewritten only when the watch's value differs.
        if (!currentActivity.startDate.equals(effectiveDate)) setCurrentActivityStartDate(effectiveDate);

        CRPActivityHelper.updateTechnosActivityWithSdk(
                currentActivity,
                realtimeData.getSteps(),
                realtimeData.getCalories(),
                realtimeData.getHeartrate(),
                realtimeData.getDistance(),
                realtimeData.getTrainingTime()
        );
        // Maintains synchronization between the inner chrono and the CRP one.
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper so the chronometer is touched on the main thread, with the
        // watch's training time as the correction.
        handler.post(() -> Chronometer.applyCorrectionValue(realtimeData.getTrainingTime()));
    }

    public void updateLiveActivityValueAtCompletion(CRPTrainingInfo realtimeData){

        // Finishes without updating if the start date differs from the current activity's one.
        Date effectiveDate = new Date(realtimeData.getStartTime());
        // A record with a different start is not merged, but the session still ends with status 0,
        // which persists and emits the data already collected.
        if (!currentActivity.startDate.equals(effectiveDate)){
            this.setActivityStatus(0);
            return;
        }

        OptionalDouble heartRateAverage = realtimeData.getHrList()
                .stream()
                .mapToDouble(v -> v)
                .average();

        // An empty heart-rate list gives 0; otherwise the mean is rounded, e.g. readings 80 and 91
        // average 85.5 and round to 86.
        int averageHR = (int) Math.round(heartRateAverage.orElse(0));

        CRPActivityHelper.updateTechnosActivityWithSdk(
                currentActivity,
                realtimeData.getSteps(),
                realtimeData.getCalories(),
                averageHR,
                realtimeData.getDistance(),
                realtimeData.getValidTime()
        );
        currentActivity.bpmList = realtimeData.getHrList();

        // Finaliza a atividade (status IDLE)
        this.setActivityStatus(0);
    }

    // Checks if the arrived data refers to the current activity.
    public boolean checkIsActivityInRangeCurrentActivity(CRPTrainingInfo realtimeData){
        // Allows one minute in either direction between the record's start and the session's start
        // date, as measured by DateHelpers.
        return Math.abs(DateHelpers.getDifferenceMinutes(new Date(realtimeData.getStartTime()), currentActivity.startDate)) <= 1;
    }

    // Checks if the data arrived is for an ongoing activity that has yet to stop.
    public boolean checkIsOngoingActivity(CRPTrainingInfo realtimeData){
        // A record spanning more than three full days between start and end counts as ongoing.
        return Math.abs(DateHelpers.getDifferenceFullDays(new Date(realtimeData.getStartTime()), new Date(realtimeData.getEndTime()))) > 3;
    }

    public void runOnActivityError (int errorCode) {
        WritableMap eventData = Arguments.createMap();

        // Only codes 1 and 2 are forwarded; any other code returns before the event and leaves the
        // session running.
        switch (errorCode) {
            case 1:
                eventData.putInt("errorCode", 1);
                break;
            case 2:
                eventData.putInt("errorCode", 2);
                break;
            default:
                return;
        }

        getCoreModule().sendEvent("activity-error", eventData);
        stopLocationRequests();
        stopAutomaticUpdates();
        // Assigned directly, not through setActivityStatus, so no stop handler runs: the database
        // row is not updated and no completed event is sent.
        this.currentActivity.status = 0;
        this.activityStatus = 0;
    }

    public void finishActivityManager(){
        stopAutomaticUpdates();
        // Location requests are stopped only if the manager reports them running; the timer is
        // stopped unconditionally since stopAutomaticUpdates tolerates a null timer.
        if (TechnosLocationManager.isRunning) stopLocationRequests();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Chronometer.pauseTimer(null));
    }

    private void runOnActivityPaused() {
        // The update loop is cancelled on pause and rebuilt on resume, so no events or database
        // writes happen while paused.
        stopAutomaticUpdates();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Chronometer.pauseTimer(null));

        getCoreModule().sendEvent("activity-status-v2", getActivityObject());
    }

    private void runOnActivityResumed(){
        startAutomaticUpdates();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Chronometer.resumeTimer(null));

        getCoreModule().sendEvent("activity-status-v2", getActivityObject());
    }

    private void runOnActivityStarted() {
        // Define o startTime antes de enviar ao JavaScript side.
        this.setCurrentActivityStartDate(new Date());

        // Insere a atividade no banco de dados e armazena o id gerado
        var initialActivityData = TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(currentActivity);
        // The generated row id is kept so timer updates, the stop handler and each stored location
        // refer to this row; it is assigned before location tracking starts below.
        currentActivity.dbActivityId = ActivityHistoryRepository.insert(initialActivityData);

        // Dispara o loop que atende o envio de dados para o JavaScript side.
        this.startAutomaticUpdates();

        Handler handler = new Handler(Looper.getMainLooper());
        // Starts the chronometer from zero on the main thread.
        handler.post(() -> Chronometer.startTimer(null, 0));

        // Dispara a localização caso a flag locationEnabled seja true
        if (currentActivity.locationEnabled) {
            this.startLocationRequests();
        }

        getCoreModule().sendEvent("activity-started-v2", getActivityObject());
    }

    private void runOnActivityStopRequested(boolean forceStop) {
        // Desliga as requisições da localização e automatic updates
        stopLocationRequests();
        stopAutomaticUpdates();

        // Envia requisição para trazer os dados da atividade após a conclusão.
        if (!forceStop){
            // Status stays 5 until a later call sets it to 0, for example
            // updateLiveActivityValueAtCompletion.
            getCrpBleConnection().queryTraining(14);
        }
    }

    private void runOnActivityStopped() {
        // Atualiza a atividade já inserida no banco de dados com os dados recém chegados
        var updatedActivityData = TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(currentActivity);
        // Overwrites the row inserted at start, using the dbActivityId stored by
        // runOnActivityStarted.
        ActivityHistoryRepository.update(updatedActivityData);

        // Desliga o timer
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Chronometer.pauseTimer(null));

        // Envia a atividade ao JavaScript side.
        WritableMap completedActivity = getActivityObjectOnActivityEnd();
        // For location-enabled sessions the event includes all points read back from the database.
        getCoreModule().sendEvent("activity-completed-v2", completedActivity);
    }

    // region Location Requests
    private final TechnosLocationCallback locationCallback = new TechnosLocationCallback() {
        @Override
        public void onLocationServiceStarted() { }

        @Override
        public void onLocationServiceFinished() { }

        @Override
        public void onConfigCreated() {
            // Location requests begin only once the callback reports that the configuration was
            // created.
            TechnosLocationManager.startLocationRequests();
        }

        @Override
        public void onConfigError(Exception exception) {
            // Only resolvable errors are handled, by launching the resolution flow on
            // Shared.activity with request code 10; other errors are ignored.
            if (exception instanceof ResolvableApiException) {
                var resolvable = (ResolvableApiException) exception;
                try {
                    resolvable.startResolutionForResult(Shared.activity,10);
                }
                catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onLocationUpdate(TechnosLocationModel currentLocation) {
            // Ignores updates that arrive before any session has been started.
            if (currentActivity == null) {
                return;
            }

            // Caso o status do RequestActivityState for IDLE or PAUSED
            // ele não irá contabilizar o GPS ou o calculo do Pace
            if (activityStatus != 4 && activityStatus != 0) {
                // Counting happens for statuses 1, 2, 3 and 5, with speed and pace recomputed from
                // the running distance and current duration. Because lastLocation is updated below
                // even while paused, the first distance after resuming is measured from the last
                // point received during the pause.
                currentActivity.gpsDistanceInMeters += ActivityHelpers.getGpsDistance(currentLocation, currentActivity.lastLocation);
                currentActivity.gpsSpeedKmH = ActivityHelpers.getSpeedInKmH((int) currentActivity.gpsDistanceInMeters, currentActivity.secondsDuration);
                currentActivity.secondsAveragePace = ActivityHelpers.getPaceSeconds(currentActivity.secondsDuration, (int) currentActivity.gpsDistanceInMeters);
                currentActivity.minAveragePace = ActivityHelpers.getPaceMin(currentActivity.secondsDuration, (int) currentActivity.gpsDistanceInMeters);
                currentActivity.elevationGainInMeters += TechnosActivityUtils.INSTANCE.getPartialElevationGain(currentActivity.lastLocation, currentLocation);
            }

            // Atualiza a última localização
            currentActivity.lastLocation = currentLocation;

            // Salva a localização no banco de dados
            var locationElement = new LocationHistoryData();
            locationElement.accuracy = currentLocation.getAccuracy();
            locationElement.latitude = currentLocation.getLatitude();
            locationElement.longitude = currentLocation.getLongitude();
            locationElement.speed = currentLocation.getSpeed();
            locationElement.altitude = currentLocation.getAltitude();
            // Ties the point to the activity row so getActivityObjectOnActivityEnd can read it
            // back.
            locationElement.activityId = currentActivity.dbActivityId;

            // Each point is inserted in order on a background thread, so the callback does not wait
            // on the database.
            locationInsertExecutor.execute(() -> LocationHistoryRepository.insert(locationElement));
            Log.i(TAG, "Recebi essa localização: " + currentLocation.getLatitude());
        }
    };

    private void stopLocationRequests() {
        TechnosLocationManager.stopLocationRequests();
    }

    private void startAutomaticUpdates(){
        // Seconds converted to milliseconds, e.g. 2 becomes 2000; this is computed even when the
        // early return below skips the rest.
        var interval = ProgressIntervalAdjust.getActivityDataSendIntervalByDevice(context) * 1000L;

        // Ignora o envio de dados caso o timer já esteja ligado.
        if (timer != null) return;

        // Inicializa o timer que gerenciará o envio de dados para o JavaScript side.
        timer = new Timer();
        var timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Envia o objeto da atividade ao JavaScript side.
                    getCoreModule().sendEvent("activity-update-v2", getActivityObject());

                    // Atualiza a atividade já inserida no banco de dados com os dados recém chegados
                    var updatedActivityData = TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(currentActivity);
                    ActivityHistoryRepository.update(updatedActivityData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The first run waits one full interval, then repeats at a fixed rate on the timer's
        // thread; catching exceptions inside the task keeps that thread alive, since an uncaught
        // one would end it.
        timer.scheduleAtFixedRate(timerTask, interval, interval);
    }

    private void stopAutomaticUpdates(){
        if (timer == null) return;
        // Clearing the static reference lets a later startAutomaticUpdates create a new timer.
        timer.cancel();
        timer = null;
    }

    // Define as propriedades de tempo de acordo com a data passada
    private void setCurrentActivityStartDate(Date activityStartDate) {
        this.currentActivity.startDate = activityStartDate;

        // Calendar.getInstance uses the default time zone, so the stored day and hour are local
        // time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activityStartDate);

        this.currentActivity.year = calendar.get(Calendar.YEAR);
        this.currentActivity.month = calendar.get(Calendar.MONTH) + 1; // Calendar class counts months from zero
        this.currentActivity.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.currentActivity.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.currentActivity.minute = calendar.get(Calendar.MINUTE);
        this.currentActivity.second = calendar.get(Calendar.SECOND);
    }

    // Configura o gerenciador de localização
    // e requisita a obtenção de localização
    private void startLocationRequests() {
        // The manager receives the current activity object, and the callback is registered before
        // Play Services is checked, so a created configuration can reach onConfigCreated.
        TechnosLocationManager.init(Shared.activity, currentActivity, 5L, 3L, 100);
        TechnosLocationManager.registerCallbacks(locationCallback);

        var googleApiCode = TechnosLocationManager.googlePlayServicesAvailable();

        // Any result other than the four listed does nothing, so tracking never starts.
        switch (googleApiCode) {
            case ConnectionResult.SUCCESS:
                TechnosLocationManager.setLocationBehavior();
                break;
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                // Cancelling the dialog only logs; location tracking stays off.
                var dialog = GoogleApiAvailability.getInstance().getErrorDialog(Shared.activity, googleApiCode, 0, dialogInterface -> {
                    String REQUEST_CANCELLATION_ERROR = "User cancelou a ação. Não é possível iniciar o serviço de localização";
                    Log.e(TAG, REQUEST_CANCELLATION_ERROR);
                });
                // requireNonNull throws NullPointerException if no dialog is returned for the
                // code.
                Objects.requireNonNull(dialog).show();
                break;
        }
    }
    //endregion

    // region Class Shortcuts
    private CRPBleConnection getCrpBleConnection() {
        // Each shortcut looks up the CRPService singleton on every call.
        return CRPService.getInstance().getCRPBleConnection();
    }

    private String getCurrentDeviceName() {
        return CRPService.getInstance().getCurrentDeviceName();
    }

    private RNTechnosWareCoreModule getCoreModule() {
        return CRPService.getInstance().getCoreModule();
    }

    private void startActivityOnWatch(int activityType) {
        // The Technos type is mapped to the watch's type using the connected device name, then
        // narrowed to a byte for startMovement.
        int convertedActivityType = CRPActivityTypeManager.convertFromTechnosTypeToCrp(getCurrentDeviceName(), activityType);
        getCrpBleConnection().startMovement((byte) convertedActivityType);
    }
    //endregion
}
