package com.telvanex.xplorao2o.fragment.home.device.location

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent
import com.telvanex.xplorao2o.queries.watch.EndTrackingWatchQuery
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class LocationTrackingService : Hilt_LocationTrackingService() {

    @Inject
    lateinit var apolloClient: ApolloClient

    private val binder = LocalBinder()

    private var uid: String? = null
    private val Log = AppLog.getInstance()
    private val TAG = "LocationTrackingService"

    inner class LocalBinder : Binder() {
        val service
            get() = this@LocationTrackingService
    }

    private fun stopTracking() {
        LogHelper.logDebug("service stopTracking ", uid.toString(), Log, TAG)
        // With no uid there is nothing to end, so no event, toast or query is sent.
        if (uid == null) return

        // Subscribers hear "end_tracking" before the server call completes, whether or not the
        // query later succeeds.
        EventBus.getDefault()?.post(MessageEvent("end_tracking"))
        TelvanexUtil.showDebugToast("EndTrackingWatch")
        apolloClient.query(EndTrackingWatchQuery(uid!!))
            .enqueue(object : ApolloCall.Callback<EndTrackingWatchQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }

                override fun onResponse(response: Response<EndTrackingWatchQuery.Data>) {
                    Log.d(TAG, "service stopTracking response : $response")
                    if (response.hasErrors())
                        Log.e(TAG, "service stopTracking error : ${response.errors}")
                }
            })
        // Cleared right after enqueueing, so a second call, such as onDestroy after a stop,
        // returns early instead of ending tracking twice.
        uid = null

    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        AppLogger.eventTracking(this, TAG)
        startForeground(9009, TrackingNotification.getNotification(this))
        Log.d(TAG, "service onCreate")
    }

    override fun onDestroy() {
        // Ending tracking here covers every way the service stops: the stop action, task removal
        // or the system.
        stopTracking()
        Log.d(TAG, "service onDestroy")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start intent overwrites uid, so a start without a "uid" extra clears it and a
        // later stop sends no end-tracking query.
        uid = intent?.getStringExtra("uid")

        if (intent?.action == STOP) {
            stopSelf()
        }

        Log.d(TAG, "service onStartCommand")

        // If the system restarts the service, the intent may be null, leaving uid null until a new
        // start arrives.
        return Service.START_STICKY

    }

    /**
     * Swiping the app away stops the service, which ends tracking through onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    companion object {
        private const val START = "start"
        private const val STOP = "stop"
    }
}
