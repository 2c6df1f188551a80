/*
 * Passes location-service events to the running-plan activity on the IDOService singleton: a
 * created config resumes location requests, and each non-null location update is forwarded. The
 * remaining events are accepted without any action.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks

import com.vallelia.bluetooth.IDOService
import com.reactlibrary.locationmanager.TechnosLocationCallback
import com.reactlibrary.locationmanager.TechnosLocationModel

class TechnosLocationCallbackImpl : TechnosLocationCallback {
    override fun onConfigError(e: java.lang.Exception?) {

    }

    override fun onConfigCreated() {
        IDOService.getInstance().runningPlanActivity?.resumeLocationRequests()
    }

    override fun onError(errorCode: Int) {

    }

    override fun onLocationUpdate(location: TechnosLocationModel?) {
        // Null updates stop here and never reach the activity.
        if (location == null) return

        IDOService.getInstance().runningPlanActivity?.onLocationUpdated(location);
    }

    override fun onLocationServiceStarted() {

    }

    override fun onLocationServiceFinished() {

    }
}
