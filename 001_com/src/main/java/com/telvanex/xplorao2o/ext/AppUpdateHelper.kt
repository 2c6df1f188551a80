/*
 * Checks the server's app version against the built-in one and, when the server's version is
 * newer, asks the user to update through the Play Store. checkUpdate sends GetAppVersionQuery with
 * UpdateCheckCallback, which returns to the UI thread and calls checkAppVersion. That method
 * compares the versions and shows a two-button dialog whose listeners route to onUpdateAccepted or
 * onUpdateDismissed. Either choice finishes the activity.
 */
package com.telvanex.xplorao2o.ext

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.mics.GetAppVersionQuery

object AppUpdateHelper {

    private fun onUpdateAccepted(
        mainActivity: MainActivity,
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int
    ) {
        // Launches the store listing first, then finishes mainActivity, just as the dismiss path
        // does.
        googlePlayStore(mainActivity)
        mainActivity.finish()
    }

    private fun onUpdateDismissed(
        mainActivity: MainActivity,
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int
    ) {
        mainActivity.finish()
    }

    fun checkUpdate(mainActivity: MainActivity) {
        GraphQLHandler.attachActivity(mainActivity).createClient(true)
            .query(GetAppVersionQuery())
            .enqueue(UpdateCheckCallback(mainActivity))
    }

    private fun googlePlayStore(mainActivity: MainActivity) {
        val appPackageName: String = mainActivity.applicationContext.packageName
        try {
            mainActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: Exception) {
            mainActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Compares major, then minor, then patch as integers. Server 1.5.0 against 1.4.0: the majors
     * are equal and 5 > 4, so an update is needed, while 1.3.9 gives false. A version with fewer
     * than three parts or a non-numeric part, such as 2 or 1.4.0-beta, throws inside the try and
     * returns false without showing a dialog.
     */
    fun checkAppVersion(mainActivity: MainActivity, serverVersion: String): Boolean {
        return try {
            val currentAppVersion = "1.4.0"
            val currentMajor = currentAppVersion.split(".")[0].toInt()
            val currentMinor = currentAppVersion.split(".")[1].toInt()
            val currentPatch = currentAppVersion.split(".")[2].toInt()

            val serverMajor = serverVersion.split(".")[0].toInt()
            val serverMinor = serverVersion.split(".")[1].toInt()
            val serverPatch = serverVersion.split(".")[2].toInt()

            val needUpdate = (serverMajor > currentMajor) ||
                (serverMajor == currentMajor && serverMinor > currentMinor) ||
                (serverMajor == currentMajor && serverMinor == currentMinor && serverPatch > currentPatch)
            if (needUpdate) {
                mainActivity.displayMessage(
                    mainActivity.getString(R.string.notification),
                    mainActivity.getString(R.string.app_update_request_text),
                    DialogInterface.OnClickListener { dialog, which ->
                        onUpdateAccepted(mainActivity, dialog, which)
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        onUpdateDismissed(mainActivity, dialog, which)
                    },
                )
            }
            // Returns whether the dialog was shown; UpdateCheckCallback ignores this value.
            needUpdate
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }


}
