/*
 * Runs one running-plan workout on a BLE band. startRunningPlanActivity converts a JS day plan,
 * registers band callbacks and sends the first action toggle to the band. The public on* handlers
 * then move currentActivity through the status values this class assigns: 2 on start, 4 on pause,
 * 3 on resume and 0 on finish. Along the way they drive the chronometer, the updater, voice
 * prompts, location requests and events to React Native. Shared state is currentActivity,
 * currentNoticeToggle and the lap counters, and every handler returns early until a start has set
 * currentActivity.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.runningPlanActivity

import android.app.Activity
import android.content.Context
import android.util.Log

import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vallelia.ble.BLEManager
import com.vallelia.ble.protocol.model.NoticeSportActionToggle
import com.vallelia.ble.protocol.model.SportPlan
import com.vallelia.bluetooth.activitymanagerv2.IDOLiveActivityBpmItem
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks.IDOExchangeDataCallbackImpl
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks.IDOExchangeV3DataCallbackImpl
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks.IDONoticeSportActionCallbackImpl
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks.TechnosLocationCallbackImpl
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.mappers.IDORunningPlanMapper
import com.vallelia.bluetooth.datastorage.IDODataStorage
import com.reactlibrary.TechnosActivityType
import com.reactlibrary.activityManager.TechnosActivityUtils
import com.reactlibrary.locationmanager.TechnosLocationManager
import com.reactlibrary.locationmanager.TechnosLocationModel
import com.reactlibrary.nativeviews.chronometer.Chronometer
import com.reactlibrary.speakerManager.TechnosSpeakerManager
import com.reactlibrary.speakerManager.TechnosSpeakerManagerCallback
import com.reactlibrary.speakerManager.speeches.TechnosAvailableActivitySpeeches

import java.time.LocalDateTime
import java.util.Timer
import java.util.TimerTask

/**
 * Holds a single session at a time. context feeds the speaker manager and the updater, while
 * activity is used for location setup and for the Play services error dialog.
 */
class IDORunningPlanActivityManager(val context: Context,
                                    val activity: Activity) {

    // region - Companion Object
    companion object {
        /**
         * Taken from the companion object's own class, so the log tag is that object's simple
         * name, not the manager's.
         */
        val TAG: String = Companion::class.java.simpleName
        const val MOTIVATION_SPEECH_DELTA = 21
        const val BPM_CHECK_DELTA_TIME = 35
    }
    // endregion

    private val runningPlanActivityCallback = IDONoticeSportActionCallbackImpl()
    private val activityDataCallback = IDOExchangeDataCallbackImpl()
    private val activityV3DataCallback = IDOExchangeV3DataCallbackImpl()
    private val locationCallback = TechnosLocationCallbackImpl()

    private val speakerManager = TechnosSpeakerManager(context)
    val activityUpdater = IDORunningPlanUpdater(context)

    /**
     * Set only by a successful start. currentNoticeToggle is then replaced by each
     * onActionPlanUpdated and mutated in place by pause, resume and stop.
     */
    private var currentDayPlan: SportPlan.PlanContent? = null
    private var currentNoticeToggle: NoticeSportActionToggle? = null
    var currentActivity: IDOActivityModelV2? = null
    var currentActivityLiveBpmList: MutableList<IDOLiveActivityBpmItem>? = null

    /**
     * currentLap is 1-based: a start sets it to 1 and each plan update adds one. totalLaps is the
     * plan's num.
     */
    private var currentLap = 0
    private var totalLaps = 0
    var lastBpmCheckTime = 0
    /**
     * Reset to false on every plan update so a new lap can receive motivation again.
     */
    var hasSentMotivationThisLap = false
    /**
     * Passed to the speech checks as is; nothing in this class changes it.
     */
    var sessionCompleted = false

    fun startRunningPlanActivity(jsDayPlanContent: ReadableMap, startDate: String, planType: Int) {
        val startLevel = 0
        // index is 1-based, so the first action read below is item[index - 1], which is item[0].
        val index = 1

        // Convert JS Objects to Android Objects
        val dayPlanContent = IDORunningPlanMapper.convertJsDayPlanToPlanContent(jsDayPlanContent)
        // Rejects a null plan or one with zero actions by sending error event 5 before any state
        // or callback changes, so a previous session is left untouched.
        if (dayPlanContent == null || dayPlanContent.num == 0) {
            IDORunningPlanEventManager.sendErrorEvent(5)
            return
        }

        // Unregistering first means a repeated start does not register the same callback instances
        // twice.
        unregisterCallbacks()
        registerCallbacks()

        currentDayPlan = dayPlanContent
        // Notify the band
        currentNoticeToggle = IDORunningPlanMapper.getNoticeActionFromActionContent(currentDayPlan!!.item[index - 1], index, startLevel, startDate)

        // For a plan with num 4, totalLaps becomes 4 and currentLap starts at 1.
        totalLaps = currentDayPlan!!.num
        currentLap = 1

        currentActivityLiveBpmList = ArrayList()
        // onActivityStarted only goes ahead if this object's status is 1.
        currentActivity = IDORunningPlanMapper.getPreStartActivityObj(TechnosActivityType.SPORT_TYPE_RUN, true, planType)

        // The toggle is sent last, after the plan, laps and activity are in place for any band
        // reply.
        BLEManager.setNoticeSportActionToggle(currentNoticeToggle)
    }

    private fun registerCallbacks() {
        BLEManager.registerNoticeSportActionToggleCallBack(runningPlanActivityCallback)
        BLEManager.registerAppExchangeDataCallBack(activityDataCallback)
        BLEManager.registerV3AppExchangeDataCallBack(activityV3DataCallback)
    }

    private fun unregisterCallbacks() {
        BLEManager.unregisterNoticeSportActionToggleCallBack(runningPlanActivityCallback)
        BLEManager.unregisterAppExchangeDataCallBack(activityDataCallback)
        BLEManager.unregisterV3AppExchangeDataCallBack(activityV3DataCallback)
    }

    fun pauseRunningPlanActivity() {
        // Sets operate 0x02 on the stored toggle and resends it. Without a started plan nothing is
        // sent.
        if (currentNoticeToggle != null) {
            currentNoticeToggle!!.operate = 0x02
            BLEManager.setNoticeSportActionToggle(currentNoticeToggle)
        }
    }

    fun resumeRunningPlanActivity() {
        if (currentNoticeToggle != null) {
            // Same pattern as pause, but with operate 0x03.
            currentNoticeToggle!!.operate = 0x03
            BLEManager.setNoticeSportActionToggle(currentNoticeToggle)
        }
    }

    fun stopRunningPlanActivity(finishActivityOptions: ReadableMap?) {
        // Only a present forceStop key set to true finishes locally with ignoreWatch, skipping the
        // band, the event and saving. Otherwise, including null options, operate 0x04 is sent.
        if (finishActivityOptions != null
                && finishActivityOptions.hasKey("forceStop") && finishActivityOptions.getBoolean("forceStop")) {
            onActivityFinished(true)
        } else if (currentNoticeToggle != null) {
            currentNoticeToggle!!.operate = 0x04
            BLEManager.setNoticeSportActionToggle(currentNoticeToggle)
        }
    }

    fun setVoiceAssistant(isEnabled: Boolean) {
        speakerManager.setVoiceEnabled(isEnabled)
    }

    private fun startLocationRequests() {
        // The location manager is initialised with the current activity before callbacks are
        // registered.
        TechnosLocationManager.init(activity, currentActivity, 5, 3, 100) // High accuracy
        TechnosLocationManager.registerCallbacks(locationCallback)

        val googlePlayServiceAvailability = TechnosLocationManager.googlePlayServicesAvailable()

        // Only SUCCESS applies the location behaviour. Missing, outdated or disabled Play services
        // show the error dialog, whose cancel only logs. Any other result does nothing.
        if (googlePlayServiceAvailability == ConnectionResult.SUCCESS) {
            TechnosLocationManager.setLocationBehavior()
        } else if (googlePlayServiceAvailability == ConnectionResult.SERVICE_MISSING ||
                googlePlayServiceAvailability == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                googlePlayServiceAvailability == ConnectionResult.SERVICE_DISABLED) {

            val dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, googlePlayServiceAvailability, 0
            ) { Log.e(TAG, "User cancelou a ação. Não é possível iniciar o serviço de localização") }
            dialog?.show()
        }
    }

    fun resumeLocationRequests() {
        // Location restarts only when the activity has location enabled, so a session without it
        // never requests updates here.
        if (currentActivity != null && currentActivity!!.locationEnabled) {
            TechnosLocationManager.startLocationRequests()
        }
    }

    private fun stopLocationRequests() {
        TechnosLocationManager.stopLocationRequests()
    }

    /**
     *  Atualiza a atividade para iniciada.
     *  Começa a capturar o tempo decorrido.
     *  Atualiza o status da plataforma.
     *  Envia o evento para o RN.
     */
    fun onActivityStarted() {
        // Captured locally so that the delayed speech below checks the same object even if
        // currentActivity is replaced later.
        val bandWillStartActivity = currentActivity ?: return // Save current activity for safety

        // Status 1: the band is about to start the activity
        if (bandWillStartActivity.status != 1)
            return

        // The start speech waits for the engine. Four seconds later the BPM range tip plays only
        // if the status is then 2 or 3, so a pause (4) or finish (0) in the meantime silences it.
        speakerManager.startEngine(object : TechnosSpeakerManagerCallback {
            override fun onStartWithSuccess() {
                speakerManager.speakText(TechnosAvailableActivitySpeeches.getStartSpeech())
                if (currentNoticeToggle != null) {
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            if (bandWillStartActivity.status == 3 ||
                                    bandWillStartActivity.status == 2) {
                                speakerManager.speakText(TechnosAvailableActivitySpeeches.getBpmTipSpeech() + currentNoticeToggle?.low_heart + " e " + currentNoticeToggle?.height_heart + " batimentos.")
                            }
                            timer.cancel()
                        }
                    }, 4000)
                }
            }

            override fun onStartWithError() {
                IDORunningPlanEventManager.sendErrorEvent(6)
            }
        })

        // Start auto update logic
        activityUpdater.startAutomaticUpdates()
        // The chronometer starts from now with zero seconds already elapsed.
        Chronometer.startTimer(LocalDateTime.now(), 0, true)

        // Update platform
        bandWillStartActivity.status = 2
        // Status 2 is set before the event, so React Native receives the started state.
        IDORunningPlanEventManager.formatAndSendActivityEvent(bandWillStartActivity, "running-plan-activity-started", null, true)

        if (currentNoticeToggle != null) {
            // The action countdown and lap info are only sent when a toggle exists. Lap info
            // starts as 1 of totalLaps.
            Chronometer.setActionTimer(currentNoticeToggle!!.time)
            IDORunningPlanEventManager.sendUpdatePlanInfoActionEvent(currentNoticeToggle!!, currentLap, totalLaps)
        }

        // Location requests begin only after the activity object is marked started.
        startLocationRequests()
    }

    /**
     * Atualiza a atividade para pausada.
     * Para a captura do tempo decorrido.
     * Atualiza o status da plataforma.
     * Envia o evento para o RN.
     */
    fun onActivityPaused() {
        // Status 4 marks paused, so a repeated pause or one without an activity does nothing.
        if (currentActivity == null || currentActivity!!.status == 4) return

        speakerManager.speakText(TechnosAvailableActivitySpeeches.getPauseSpeech())

        // Stop auto update logic
        activityUpdater.stopAutomaticUpdates()
        Chronometer.pauseTimer(LocalDateTime.now())

        currentActivity!!.status = 4
        IDORunningPlanEventManager.formatAndSendActivityEvent(currentActivity!!, "running-plan-activity-update", null, true)

        stopLocationRequests()
    }

    /**
     * Atualiza a atividade para resumida.
     * Começa a capturar o tempo decorrido.
     * Atualiza o status da plataforma.
     * Envia o evento para o RN.
     */
    fun onActivityResumed() {
        // Status 3 marks resumed, which keeps repeated resume calls from restarting updates and
        // speech.
        if (currentActivity == null || currentActivity!!.status == 3) return

        speakerManager.speakText(TechnosAvailableActivitySpeeches.getResumeSpeech())

        // start auto update logic
        activityUpdater.startAutomaticUpdates()
        Chronometer.resumeTimer(LocalDateTime.now())

        currentActivity!!.status = 3
        IDORunningPlanEventManager.formatAndSendActivityEvent(currentActivity!!, "running-plan-activity-update", null, true)

        resumeLocationRequests()
    }

    /**
     * Atualiza a atividade para finalizada.
     * Atualiza o status da plataforma.
     * Envia o evento para o RN.
     * Para a captura do tempo decorrido.
     * Remove o registro do callback de atualizações.
     * Move a lista de dados para a atividade atual.
     * Salva a atividade atual no banco de dados.
     */
    fun onActivityFinished(ignoreWatch: Boolean = false) {
        // Status 0 marks finished, so a second finish call returns without speaking or saving
        // again.
        if (currentActivity == null || currentActivity!!.status == 0) return

        speakerManager.speakText(TechnosAvailableActivitySpeeches.getFinishActivitySpeech())

        currentActivity!!.status = 0
        // Duration is read and the live BPM list is moved before the timer pauses, so both reflect
        // the whole session.
        currentActivity!!.secondsDuration = Chronometer.getSecondsDuration()
        activityUpdater.moveLiveBpmListIntoCurrentActivity()
        Chronometer.pauseTimer(LocalDateTime.now())

        stopLocationRequests()

        // Stop auto update logic
        activityUpdater.stopAutomaticUpdates()

        // A forced stop ends here: no completed event, no save, and callbacks stay registered.
        if (ignoreWatch) {
            return
        }

        // V3 activities only request end data from the band. Sending the event, saving and
        // unregistering happen later in saveV3Activity.
        if (currentActivity!!.isV3Activity) {
            BLEManager.v3getEndActivityData()
        } else {
            IDORunningPlanEventManager.formatAndSendActivityEvent(currentActivity!!, "running-plan-activity-completed", null, true)
            IDODataStorage.saveActivityV2(currentActivity!!)
            unregisterCallbacks()
        }
    }

    fun saveV3Activity() {
        // The location callback is registered before retrieval so the stored locations reach it.
        // It then sends the completed event with those locations, saves the activity and
        // unregisters the band callbacks.
        val finishedActivity = currentActivity ?: return

        IDODataStorage.registerLocationCallbacks { locations ->
            IDORunningPlanEventManager.formatAndSendActivityEvent(finishedActivity, "running-plan-activity-completed", locations, true)
            IDODataStorage.saveActivityV2(finishedActivity)
            unregisterCallbacks()
        }
        IDODataStorage.retrieveLocationsForActivity(finishedActivity)
    }

    /**
     * Aviso assim que a atualização da atividade chega.
     * Envia o evento mais atualizado para o RN.
     * Verifica se o usuário fez a quantidade necessária,
     * baseado no objeto NoticeSportActionToggle, se sim manda áudio.
     * Verifica se tem que dar mensagem motivacional para incentivar o aluno,
     * baseado no objeto NoticeSportActionToggle, se sim manda áudio.
     * Verifica se o Aluno saiu da região do BPM esperado, se sim manda áudio
     * corrigindo o usuário.
     */
    fun onActivityUpdated() {

        // The event is sent first, then the end-of-action, motivation and BPM checks. The toggle
        // may be null, so the BPM bounds are passed as nullable values.
        if (currentActivity == null) return

        // Send event to RN
        IDORunningPlanEventManager.formatAndSendActivityEvent(currentActivity!!, "running-plan-activity-update", null, true)

        // Check if user needs help
        IDORunningPlanUtils.checkEndMessage(currentLap, totalLaps, currentNoticeToggle, speakerManager)
        IDORunningPlanUtils.checkMotivationalSpeech(speakerManager, currentLap, totalLaps, sessionCompleted)

        // Check if the user is doing a good balance of Bpm
        IDORunningPlanUtils.checkUserBpm(currentActivity!!.averageBpm, currentNoticeToggle?.height_heart,
                currentNoticeToggle?.low_heart, speakerManager, currentLap, totalLaps, sessionCompleted)
    }

    /**
     * Avisa ao usuário que houve uma atualização
     * na sessão que ele está indo trabalhar.
     * Atualiza a atividade atual.
     * Reconfigura o timer baseado no tempo do Action que o usuário está.
     */
    fun onActionPlanUpdated(updatedToggle: NoticeSportActionToggle) {
        // Updates are ignored without an activity. Otherwise the new toggle replaces the current
        // one before anything else reads it.
        val runningActivity = currentActivity ?: return

        currentNoticeToggle = updatedToggle // Update current
        speakerManager.speakText(TechnosAvailableActivitySpeeches.getNewLevelSpeech())

        val timer = Timer()
        // After six seconds the level name and BPM range of updatedToggle are spoken, but only if
        // the status is still 2 or 3.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (runningActivity.status == 3 ||
                        runningActivity.status == 2) {
                    speakerManager.speakText(TechnosAvailableActivitySpeeches.getLevelNameSpeech(updatedToggle.action_type)
                            + TechnosAvailableActivitySpeeches.getBpmTipSpeech()
                            + updatedToggle.low_heart
                            + " e " + updatedToggle.height_heart
                            + " batimentos.")
                }
                timer.cancel()
            }
        }, 6000)

        // Set Timer based on new Action
        Chronometer.setActionTimer(updatedToggle.time)

        // Going from lap 1 of 4 to 2 of 4, the lap info event then reports 2 and 4.
        currentLap++
        IDORunningPlanEventManager.sendUpdatePlanInfoActionEvent(updatedToggle, currentLap, totalLaps)
        hasSentMotivationThisLap = false
    }

    /**
     * Atualiza a Location do objeto IDOActivityModelV2
     * Atualiza a Distancia Percorrida
     * Atualiza Velocidade baseado nas informações coletadas
     * Atualiza o ganho de altura
     * Salva a lista de locais que o usuário passou.
     */
    fun onLocationUpdated(newLocation: TechnosLocationModel) {
        if (currentActivity == null) return

        // Distance accumulates. A 15 m segment added to a 120 m total gives 135 m, and speed is
        // then computed from the truncated integer metres and the activity's secondsDuration.
        var totalGpsDistance = IDORunningPlanUtils.getGpsDistance(newLocation, currentActivity!!.lastLocation).toDouble()
        totalGpsDistance += currentActivity!!.gpsDistanceInMeters

        currentActivity!!.gpsDistanceInMeters = totalGpsDistance
        currentActivity!!.gpsSpeedKmH = IDORunningPlanUtils.getSpeedInKmH(totalGpsDistance.toInt(), currentActivity!!.secondsDuration)

        // Elevation gain is taken from the old lastLocation to the new one, which is why
        // lastLocation is replaced only afterwards.
        currentActivity!!.elevationGainInMeters = currentActivity!!.elevationGainInMeters +
                TechnosActivityUtils.getPartialElevationGain(currentActivity!!.lastLocation, newLocation)
        currentActivity!!.lastLocation = newLocation

        // The activity is stored after every location, so saved points follow the updates one by
        // one.
        IDODataStorage.saveLocationForRunningActivity(currentActivity)
    }

    /**
     * Avisa o usuário que houve algum erro na atividade.
     */
    fun onActivityError(errorCode: Int) {
        // Codes 1 to 4 are forwarded unchanged. Any other code, for example 7, is sent as -1.
        when (errorCode) {
            1, 2, 3, 4 -> {
                IDORunningPlanEventManager.sendErrorEvent(errorCode)
            } else -> {
                IDORunningPlanEventManager.sendErrorEvent(-1)
            }
        }
    }
}
