/*
 * Drives Google Play in-app updates for MainActivity. checkForUpdate starts a flexible or
 * immediate update flow when Play reports an update available. checkResumeCase restarts the flow
 * when an update started by the app is already in progress. onStateUpdate shows a restart snackbar
 * once a download finishes. Both flows are launched with REQUEST_CODE, so their outcome comes back
 * through the activity's onActivityResult.
 */
package com.telvanex.xplorao2o.ext

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.telvanex.core.doOnDestroy
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity

/**
 * Wraps Play Core in-app updates; the listener is registered in the constructor and removed when
 * the activity is destroyed.
 */
class AppUpdateManager(private val mContext: MainActivity) : InstallStateUpdatedListener {

    private val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager
    /**
     * The request code handed to startUpdateFlowForResult; the activity sees the flow's outcome
     * under 301.
     */
    private val REQUEST_CODE = 301

    init {
        appUpdateManager = AppUpdateManagerFactory.create(mContext)
        appUpdateManager.registerListener(this)
        // Unregistering on destroy stops the Play manager from holding this listener, and through
        // it the activity, after the activity is gone.
        mContext.doOnDestroy { appUpdateManager.unregisterListener(this) }
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            val bytesDownloaded = state.bytesDownloaded()
            val totalBytesToDownload = state.totalBytesToDownload()
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate()
        } else if (state.installStatus() != InstallStatus.FAILED && state.installStatus() != InstallStatus.PENDING) {
            state.installStatus()
        }
    }

    /* Displays the snackbar notification and call to action. */
    private fun popupSnackBarForCompleteUpdate() {
        // Needs a view with id layout_base in the activity's layout to anchor the snackbar.
        // LENGTH_INDEFINITE keeps it on screen until the user acts or it is dismissed.
        val snackbar =
            Snackbar.make(
                mContext.findViewById(R.id.layout_base),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
        snackbar.setAction("RESTART") { view: View? -> appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(mContext, R.color.red))
        snackbar.show()
    }

    fun checkForUpdate() {

        // The result arrives asynchronously. Any availability other than UPDATE_AVAILABLE,
        // including an update already in progress, is ignored here and left to checkResumeCase.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            when (it.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    // Prefer a flexible update; fall back to an immediate one when flexible is not allowed.
                    var updateType = AppUpdateType.FLEXIBLE

                    if (!it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        updateType = AppUpdateType.IMMEDIATE
                    }

                    try {

                        val options = AppUpdateOptions.newBuilder(updateType).build()

                        appUpdateManager.startUpdateFlowForResult(it, mContext, options, REQUEST_CODE)

                    } catch (e: Exception) {
                        // A failure to launch the flow is only shown as a short toast, and no
                        // retry is attempted.
                        Toast.makeText(mContext, "In-App Update Error : ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    fun checkResumeCase() {
        // Only DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS acts here; Play reports it for an update
        // this app started that has not yet finished.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            when {
                it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    // If an in-app update is already running, resume the update.
                    val updateType = AppUpdateType.FLEXIBLE
                    val options = AppUpdateOptions.newBuilder(updateType).build()
                    appUpdateManager.startUpdateFlowForResult(it, mContext, options, REQUEST_CODE)

                }
            }
        }

    }

}
