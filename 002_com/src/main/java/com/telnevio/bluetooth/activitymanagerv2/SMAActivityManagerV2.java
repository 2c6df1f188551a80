/*
 * Drives a single shared workout: starting stamps the model's start time, starts the chronometer
 * and GPS tracking and emits the start event, while stopping emits the completion event and tears
 * both down. Location fixes arrive through the callback and accumulate GPS distance, speed and the
 * route into the same model. Watch readings arrive through onReceiveActivityUpdate, which
 * recomputes duration and pace, writes cycling data back to the watch and emits throttled update
 * events. Updates are ignored until onStartActivity has set the start date.
 */
package com.telnevio.bluetooth.activitymanagerv2;

import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bestmafen.smablelib.entity.SmaCyclingExtra2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.reactlibrary.Shared;
import com.reactlibrary.locationmanager.TechnosLocationCallback;
import com.reactlibrary.locationmanager.TechnosLocationManager;
import com.reactlibrary.locationmanager.TechnosLocationModel;
import com.reactlibrary.nativeviews.chronometer.Chronometer;
import com.telnevio.bluetooth.SMAService;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.joda.time.Period;

public class SMAActivityManagerV2 {

    static String TAG = "SMAActivityManagerV2";

    //Atividade atual
    public static SMAActivityModelV2 currentActivity = new SMAActivityModelV2();

    //Inicia uma atividade neutra
    public static void onStartActivity(int activityType){
        // Any exception during setup is only logged, so a failure partway leaves the fields set so
        // far and skips the start event.
        try{
            if(currentActivity == null)
                return;

            SMAActivityEventManagerV2.init();

            currentActivity.technosType = activityType;
            currentActivity.locationEnabled = true;
            // Stores the month 1-based, so Calendar's 0 for January becomes 1.
            currentActivity.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            currentActivity.month = (Calendar.getInstance().get(Calendar.MONTH) + 1);
            currentActivity.year = Calendar.getInstance().get(Calendar.YEAR);

            currentActivity.hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            currentActivity.minute = Calendar.getInstance().get(Calendar.MINUTE);
            currentActivity.second = Calendar.getInstance().get(Calendar.SECOND);

            currentActivity.startDate = new Date();
            // Status 2 marks a running activity; onStopActivity sets it back to 0.
            currentActivity.status = 2;

            startChronometer();
            startLocationRequests();

            SMAActivityEventManagerV2.sendActivityEvent("activity-started-v2");
        }catch (Exception e){
            Log.e(TAG, "Erro ao iniciar a atividade: " + e.getMessage());
        }
    }

    /**
     * The completion event is sent before status is reset, so its payload still carries status 2;
     * chronometer and location are stopped even when there is no current activity.
     */
    public static void onStopActivity(){
        if(currentActivity != null){
            SMAActivityEventManagerV2.sendActivityEvent("activity-completed-v2");
            currentActivity.status = 0;
        }
        stopChronometer();
        stopLocationRequests();
    }

    private static void startChronometer(){
        // Runs the chronometer call on the main thread, as the other vendors do: the timer's ticks
        // keep using that Looper, and no thread is left looping after each call.
        new Handler(Looper.getMainLooper()).post(() -> Chronometer.startTimer(null, 0));
    }

    private static void stopChronometer(){
        new Handler(Looper.getMainLooper()).post(() -> Chronometer.pauseTimer(null));
    }

    private static void startLocationRequests(){
        // The callback is registered before configuration so it can receive onConfigCreated, which
        // is where location requests are actually started.
        TechnosLocationManager.init(Shared.activity, 5, 3, 100);
        TechnosLocationManager.registerCallbacks(locationCallback);

        int gpsStatus = TechnosLocationManager.googlePlayServicesAvailable();
        switch (gpsStatus){
            //GOOGLE PLAY SERVICE ATIVADO (FORMA NORMAL)
            case ConnectionResult.SUCCESS:
                TechnosLocationManager.setLocationBehavior();
                break;

            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                // Shows the Play services error dialog for these states; if no dialog is
                // available, requireNonNull throws, onStartActivity catches and logs it, and the
                // start event is not sent. Cancelling the dialog only logs.
                Objects.requireNonNull(GoogleApiAvailability.getInstance()
                        .getErrorDialog(Shared.activity, gpsStatus, 0, (dialog) -> {
                            Log.e(TAG, "User cancelou a ação. Não é possível iniciar o serviço de localização");
                        }))
                        .show();
                break;
            default:break;
        }
    }

    public static void stopLocationRequests(){
        TechnosLocationManager.stopLocationRequests();
    }

    /**
     * Listener para capturar os dados de localização do usuário em background
     */
    private static final TechnosLocationCallback locationCallback = new TechnosLocationCallback() {
        @Override
        public void onLocationServiceStarted() {

        }

        @Override
        public void onLocationServiceFinished() {
        }

        @Override
        public void onLocationUpdate(TechnosLocationModel currentLocation) {

            // Altitude is replaced by each fix while distance accumulates; the first fix adds
            // nothing because lastLocation is still null.
            if(currentActivity != null){
                currentActivity.altitudeInMeters = currentLocation.getAltitude();
                currentActivity.gpsDistanceInMeters += SMAActivityUtilsV2.getGpsDistance(currentLocation, currentActivity.lastLocation);
                // Average speed uses total GPS distance truncated to whole meters over
                // secondsDuration, which only onReceiveActivityUpdate refreshes, so it is 0 while
                // that duration is 0.
                currentActivity.gpsSpeedKmH = SMAActivityUtilsV2.getSpeedInKmH((int) currentActivity.gpsDistanceInMeters, currentActivity.secondsDuration);
                // Stored after the distance step so the next fix measures its segment from this
                // one.
                currentActivity.lastLocation = currentLocation;
                currentActivity.locations.add(currentLocation);
            }


            Log.i(TAG, "Recebi essa localização: " + currentLocation.getLatitude());
        }

        @Override
        public void onError(int errorCode) {}

        @Override
        public void onConfigCreated() {
            // Location requests start only once the manager reports its configuration is created.
            TechnosLocationManager.startLocationRequests();
        }

        @Override
        public void onConfigError(Exception exception) {
            if (exception instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(Shared.activity, 0);
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "Erro ao resolver a configuração de localização: " + e.getMessage());
                }
            } else {
                Log.e(TAG, "Erro na configuração de localização: " + exception.getMessage());
            }
        }
    };

    /**
     * Método de update global da atividade com os dados do SDK do Smartwatch
     * Qualquer alteração de dados são chamados aqui
     */
    public static void onReceiveActivityUpdate(Integer averageHeartRate, Integer steps, Integer calories, Float distancekm) {
        // Updates arriving before onStartActivity has set startDate are dropped.
        if(currentActivity.startDate == null)
            return;

        // A null argument leaves the previous value in place, so partial updates are allowed.
        if(averageHeartRate != null)
            currentActivity.averageBpm = averageHeartRate;

        if(steps != null)
            currentActivity.steps = steps;

        if(calories != null)
            currentActivity.calories = calories;

        // Distance arrives in kilometres, e.g. 1.5 becomes 1500 m.
        if(distancekm != null)
            currentActivity.watchDistanceInMeters = distancekm*1000f;

        /**
         * INFORMA O SDK PARA MANDAR AS INFORMAÇÕES DO CÁLCULOS DA ATIVIDADE PARA O SMARTWATCH
         */
        if(SMAService.mSmaManager != null && currentActivity.technosType == SMAActivityModelV2.ACTIVITY_TYPE_CYCLING){

            // For cycling the watch-reported distance is replaced by the GPS distance and speed,
            // and those values are written back to the watch.
            currentActivity.watchDistanceInMeters = currentActivity.gpsDistanceInMeters;
            currentActivity.watchSpeedKmH = currentActivity.gpsSpeedKmH;

            //CALCULO
            SmaCyclingExtra2 data = new SmaCyclingExtra2();
            // Distance goes back in kilometres and altitude is truncated to whole meters.
            data.distance = (float)currentActivity.watchDistanceInMeters / 1000;
            data.speed = (float) currentActivity.watchSpeedKmH;
            data.altitude = (int) currentActivity.altitudeInMeters;

            SMAService.mSmaManager.write((byte) 0x02, (byte) 0x4a, data);
        }

        // Duration is recomputed from startDate to now on every update, e.g. 2 min 5 s gives 125;
        // pace is then derived from the watch distance.
        Period period = new Period(currentActivity.startDate.getTime(), new Date().getTime());
        currentActivity.secondsDuration = SMAActivityUtilsV2.getSecondsDuration(period);
        currentActivity.minAveragePace = SMAActivityUtilsV2.getPaceMin(currentActivity.secondsDuration, (int)currentActivity.watchDistanceInMeters);
        currentActivity.secondsAveragePace = SMAActivityUtilsV2.getPaceSeconds(currentActivity.secondsDuration, (int)currentActivity.watchDistanceInMeters);

        // Goes through the throttle, so not every update reaches the listener.
        SMAActivityEventManagerV2.sendActivityEvent("activity-update-v2");
    }
}
